/*
 * Builds a launcher for the bank contacts screen.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

/**
 * Opens the bank contacts from the MORE group.
 */
public final class ContactsFactory implements ProviderFactoryContract {
    @Override
    public final Action create(Context context) {
        // reading the static field makes sure MainAuthActivity is initialized
        HashMap map = MainAuthActivity.FACTORIES;
        // A new ScreenLauncher is built on every call, bound to the given context and the argument
        // 0 as written.
        return new ScreenLauncher(context, 0);
    }
}
