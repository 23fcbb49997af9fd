package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.login.LoginFingerprintReaderActivity;

public final class FingerprintLoginLauncher extends ActivityLauncher {

    public FingerprintLoginLauncher(Context context, FileStore fileStore) {
        super(context, fileStore);
    }

    /**
     * Starts the fingerprint login screen for the given credentials, passing resultCode on.
     */
    public final void launch(Entity credentials, int resultCode) {
        new ActivityLauncher2(credentials, LoginFingerprintReaderActivity.class)
                .startForResult(resultCode);
    }
}
