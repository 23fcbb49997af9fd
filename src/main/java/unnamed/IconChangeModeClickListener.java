/*
 * Click listener of the debug menu that opens the icon-mode test screen, using the held activity
 * both as the intent's context and as the caller of startActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.test.IconChangeModeTestActivity;

public final class IconChangeModeClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public IconChangeModeClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the screen that switches the launcher icon mode.
        activity.startActivity(new Intent(activity, IconChangeModeTestActivity.class));
    }
}
