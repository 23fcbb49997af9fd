/*
 * Factory for the public services entry of the MORE group; the action it returns starts
 * PublicServicesActivity from the given context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesActivity;

/**
 * Opens the public services screen from the MORE group.
 */
public final class GosuslugiFactory implements ProviderFactoryContract {
    @Override
    public final Action create(Context context) {
        // reading the static field makes sure MainAuthActivity is initialized
        HashMap map = MainAuthActivity.FACTORIES;
        // The launch happens only when the action runs, and every run builds a new launcher.
        return () -> new ActivityLauncher2(context, PublicServicesActivity.class).start();
    }
}
