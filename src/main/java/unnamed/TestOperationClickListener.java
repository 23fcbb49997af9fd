/*
 * Handles a debug-menu click by starting TestOperationsActivity from the menu activity. The
 * clicked view is not used, and every click starts a new activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.TestOperationsActivity;

public final class TestOperationClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public TestOperationClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the list of programmed test operations on top of the debug menu.
        activity.startActivity(new Intent(activity, TestOperationsActivity.class));
    }
}
