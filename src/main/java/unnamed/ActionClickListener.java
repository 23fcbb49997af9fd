/*
 * Adapts an Action to a view click listener: every click runs execute, and the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action when the view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Action action;

    public ActionClickListener(Action action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.execute();
    }
}
