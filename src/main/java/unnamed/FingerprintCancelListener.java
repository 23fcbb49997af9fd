/*
 * Cancellation callback for the fingerprint authenticator: it logs the cancel through the
 * activity's logger and ends the activity.
 */
package unnamed;

import com.welrotec.android.support.storage.encrypted.FingerprintAuthenticator;
import com.welrotec.android.support.storage.encrypted.TokenFromFingerprintReaderActivity;

/**
 * Closes the fingerprint reader screen with CANCELLED when the user cancels the scan.
 */
public final class FingerprintCancelListener implements FingerprintAuthenticator.CancelListener {
    public final TokenFromFingerprintReaderActivity activity;

    public FingerprintCancelListener(TokenFromFingerprintReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanning process cancelled by user");
        // null is passed as the second argument, so only the CANCELLED status is given to
        // finishWithResult.
        activity.finishWithResult(FingerprintResult.CANCELLED, null);
    }
}
