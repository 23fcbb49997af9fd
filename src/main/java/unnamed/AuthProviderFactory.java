/*
 * Returns a new NotificationsOpenAction bound to the given context; reading
 * MainAuthActivity.FACTORIES does not affect the result.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

public final class AuthProviderFactory implements ProviderFactoryContract {
    @Override
    public final Action create(Context context) {
        HashMap hashMap = MainAuthActivity.FACTORIES;
        return new NotificationsOpenAction(context);
    }
}
