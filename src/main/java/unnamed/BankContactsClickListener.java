/*
 * Click listener for the debug menu: each click builds a new ScreenLauncher on the activity and
 * runs it, and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;

public final class BankContactsClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public BankContactsClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 of the screen launcher opens the bank contacts.
        new ScreenLauncher(activity, 0).execute();
    }
}
