package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welrotec.android.support.storage.encrypted.TokenFromFingerprintReaderActivity;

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

    /**
     * The reader always finishes with RESULT_OK; its outcome is the STATUS extra. A read token goes
     * to the callback; a key invalidated by changed fingerprints, a scanner locked out for good or
     * no enrolled fingerprint each make the callback drop the fingerprint login. A cancel or an
     * error shown by the reader changes nothing.
     */
    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        FingerprintResult result = (FingerprintResult) data.getSerializableExtra(TokenFromFingerprintReaderActivity.STATUS_EXTRA_KEY);
        if (result == null) {
            return;
        }
        switch (result) {
            case SUCCESS:
                callback.writeBytes(data.getByteArrayExtra(TokenFromFingerprintReaderActivity.VALUE_EXTRA_KEY));
                break;
            case KEY_INVALID:
                callback.flush();
                break;
            case DEACTIVATED:
                callback.close();
                break;
            case ABSENT_FINGERPRINT:
                callback.reset();
                break;
            default:
                break;
        }
    }
}
