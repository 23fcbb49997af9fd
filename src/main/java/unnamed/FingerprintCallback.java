/*
 * Callback for a fingerprint token read that reports to a TokenFromFingerprintReaderActivity held
 * through a weak reference, so once the activity is collected the callbacks do nothing. onSuccess
 * shows the success state and finishes the activity with the token bytes. onError first searches
 * the cause chain for a key-not-authenticated message and may restart authentication with the
 * older fingerprint API. Otherwise it maps the error to a FingerprintResult and finishes, or for
 * FAIL and INFO results only shows the message. The remaining lifecycle callbacks only read the
 * reference.
 */
package unnamed;

import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import com.welrotec.android.support.storage.encrypted.TokenFromFingerprintReaderActivity;

import java.lang.ref.WeakReference;
import java.util.TreeSet;

import ru.belnovia.dbo.client.android.R;

public abstract class FingerprintCallback implements RequestCallback4 {

    /**
     * Type 1 makes equals an identity check. Any other type defers to the inherited equals.
     */
    public final int type;
    /**
     * Every callback casts this to WeakReference, so it must hold one. The one-argument
     * constructor wraps its target; the two-argument constructor stores ref as given.
     */
    public Object ref;

    public FingerprintCallback(int i) {
        this.type = i;
    }

    @Override
    public void onCancel() {
        ((WeakReference) ref).get();
    }

    @Override
    public void onLoading(boolean z) {
        ((WeakReference) ref).get();
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.type) {
            case 1:
                return this == obj;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public void onComplete() {
        ((WeakReference) ref).get();
    }

    @Override
    public void onError(Throwable th, AuthResultType resultType) {
        Object target = ((WeakReference) ref).get();
        if (target != null) {
            TokenFromFingerprintReaderActivity activity = (TokenFromFingerprintReaderActivity) target;
            // On devices missing from the known list this error triggers a switch to the deprecated fingerprint API
            for (Throwable cause = th; cause != null; cause = cause.getCause()) {
                String message = cause.getMessage();
                // Acts on the first cause whose message contains this text. On API 28 or later
                // with a model not in blockedModels, it restarts with the deprecated API if
                // fallbackToPin is set and otherwise stops scanning. If the SDK or model check
                // fails, the loop goes on to deeper causes.
                if (message != null && message.contains("Key user not authenticated")) {
                    TreeSet treeSet = BiometricHelper2.blockedModels;
                    String MANUFACTURER = Build.MANUFACTURER;
                    String MODEL = Build.MODEL;
                    if (Build.VERSION.SDK_INT >= 28 && !BiometricHelper2.blockedModels.contains(MODEL)) {
                        // With fallbackToPin false the loop ends, and the error is handled by the
                        // mapping below.
                        if (activity.fallbackToPin) {
                            Logger2 logger = TokenFromFingerprintReaderActivity.LOG;
                            logger.info("Samsung key initialization error received. It may indicates incorrect API implementation on device. Switching to deprecated Fingerprint manager");
                            // Authentication restarts and no result is reported for this error.
                            activity.startAuthentication(false);
                            return;
                        }
                        break;
                    }
                }
            }
            // FAIL and INFO results skip all mapping. They only show the throwable's message and
            // leave the activity open.
            if (resultType != AuthResultType.FAIL && resultType != AuthResultType.INFO) {
                if (th instanceof KeyPermanentlyInvalidatedException) {
                    TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanner closed due key invalidated");
                    activity.finishWithResult(FingerprintResult.KEY_INVALID, null);
                    return;
                } else if (th instanceof AuthResultData) {
                    AuthResultData authError = (AuthResultData) th;
                    Logger2 logger2 = TokenFromFingerprintReaderActivity.LOG;
                    logger2.info("Received fingerprint authentication error code: '" + authError.errorCode + "'");
                    // Codes map as follows: 5 gives CANCELLED, 7 gives ERROR, 9 and 12 give
                    // DEACTIVATED, 10 finishes with no result, 11 gives ABSENT_FINGERPRINT, and
                    // any other code shows the message and gives ERROR. For example, code 7 skips
                    // the switch and reaches the ERROR lines after it.
                    int n = authError.errorCode;
                    if (n != 5) {
                        if (n != 7) {
                            switch (n) {
                                case 9:
                                case 12:
                                    logger2.info("Fingerprint scanner disabled after permanently lockout");
                                    activity.finishWithResult(FingerprintResult.DEACTIVATED, null);
                                    return;
                                case 10:
                                    logger2.info("Fingerprint scanning process cancelled by user");
                                    // A RuntimeException from finish is logged and not thrown back
                                    // to the caller.
                                    try {
                                        activity.finish();
                                        return;
                                    } catch (RuntimeException e) {
                                        logger2.error("Unexpected error during finish process.", e);
                                        return;
                                    }
                                case 11:
                                    logger2.info("Fingerprint scanner closed due no fingerprint registered");
                                    activity.finishWithResult(FingerprintResult.ABSENT_FINGERPRINT, null);
                                    return;
                                default:
                                    TokenFromFingerprintReaderActivity.showMessage(activity, th.getMessage());
                                    TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanner closed with error");
                                    activity.finishWithResult(FingerprintResult.ERROR, null);
                                    return;
                            }
                        }
                        TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanner closed with error");
                        activity.finishWithResult(FingerprintResult.ERROR, null);
                        return;
                    }
                    TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanner closed");
                    activity.finishWithResult(FingerprintResult.CANCELLED, null);
                    return;
                } else {
                    // A throwable that is neither an invalidated key nor AuthResultData shows a
                    // generic message and ends as UNRECOVERABLE.
                    TokenFromFingerprintReaderActivity.showMessage(activity, activity.getString(R.string.unrecoverable_error));
                    TokenFromFingerprintReaderActivity.LOG.info("Fingerprint scanner closed with unrecoverable error");
                    activity.finishWithResult(FingerprintResult.UNRECOVERABLE, null);
                    return;
                }
            }
            TokenFromFingerprintReaderActivity.showMessage(activity, th.getMessage());
        }
    }

    @Override
    public void onFinish(boolean z) {
        ((WeakReference) ref).get();
    }

    @Override
    public void onStart() {
        ((WeakReference) ref).get();
    }

    @Override
    public void onSuccess(Object result) {
        Object context = ((WeakReference) ref).get();
        if (context != null) {
            TokenFromFingerprintReaderActivity activity = (TokenFromFingerprintReaderActivity) context;
            // The result must be the token bytes. They are passed out with SUCCESS after the views
            // show the success state.
            byte[] bArr = (byte[]) result;
            activity.views.fingerPrintButton.setImageResource(R.drawable.ic_fp_ok_40px);
            activity.views.errorsView.clear();
            activity.views.progressText.setText(R.string.fingerprint_success);
            TokenFromFingerprintReaderActivity.LOG.info("Fingerprint token read successful");
            activity.finishWithResult(FingerprintResult.SUCCESS, bArr);
        }
    }

    public FingerprintCallback(int type, Object ref) {
        this.type = type;
        this.ref = ref;
    }

    /**
     * Wraps the target so the callbacks do not keep the activity reachable. The type is fixed at
     * 5.
     */
    public FingerprintCallback(Object ref) {
        this.type = 5;
        this.ref = new WeakReference(ref);
    }
}
