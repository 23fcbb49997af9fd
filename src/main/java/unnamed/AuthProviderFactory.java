package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

public final class AuthProviderFactory implements ProviderFactoryContract {
    @Override
    public final ActionItem create(Context context) {
        HashMap hashMap = MainAuthActivity.registry;
        return new NotificationsOpenAction(context);
    }
}
