/*
 * Debug menu click handler that opens the styles test screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.TestStylesActivity;

public final class ControlsClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public ControlsClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; every click starts a new TestStylesActivity from the stored
     * debug menu activity.
     */
    @Override
    public final void onClick(final View view) {
        // Opens the screen that shows the app's controls and styles.
        activity.startActivity(new Intent(activity, TestStylesActivity.class));
    }
}
