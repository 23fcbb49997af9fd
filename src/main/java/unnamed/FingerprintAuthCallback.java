package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Cipher;

/**
 * Relays platform fingerprint callbacks to the owning controller's result listener, dropping every
 * event while no listener is set.
 */
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintCompat.AuthCallback callback;

    public FingerprintAuthCallback(CallbackHolder callbackHolder) {
        this.callback = callbackHolder;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

        // The stored callback must be a CallbackHolder whose owner is a ControllerHolder; any
        // other type fails with ClassCastException.
        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        // Errors that arrive after the controller was cancelled are swallowed, so a cancellation
        // is not reported back as an error.
        if (controller.cancelled) {
            return;
        }

        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        // Clearing the cancellation marks the attempt as finished; error and success both end it,
        // while failed and help do not.
        controller.cancellation = null;

        AuthResultType type = AuthResultType.ERROR;
        // A null error string becomes empty so the listener never receives null text.
        AuthResultData data = new AuthResultData(errorCode, errString != null ? errString.toString() : "");
        listener.onError(type, data);
    }

    @Override
    public void onAuthenticationFailed() {

        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        // A failed match only means this finger was rejected; the session goes on, so the
        // cancellation is kept.
        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        AuthResultType type = AuthResultType.FAIL;

        Context context = controller.context;
        int resId = R.string.frd_auth_fail_text;

        String message = context.getString(resId);
        // No error code exists for a mismatch, so zero is passed with the localized failure text.
        int arg0 = 0;
        AuthResultData data = new AuthResultData(arg0, message);

        listener.onError(type, data);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        AuthResultType type = AuthResultType.INFO;
        // Help codes pass straight through; a null help string becomes empty.
        AuthResultData data = new AuthResultData(helpCode, helpString != null ? helpString.toString() : "");

        listener.onError(type, data);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

        // Unwraps whichever crypto primitive is present, checked in the order cipher, signature,
        // mac, so only the first non-null one is kept.
        FingerprintCompat.CryptoObjectWrapper crypto = null;
        FingerprintManager.CryptoObject tmp = result.getCryptoObject();

        if (tmp != null) {
            if (tmp.getCipher() != null) {
                crypto = new FingerprintCompat.CryptoObjectWrapper(tmp.getCipher());
            } else {
                if (tmp.getSignature() != null) {
                    crypto = new FingerprintCompat.CryptoObjectWrapper(tmp.getSignature());
                } else {
                    if (tmp.getMac() != null) {
                        crypto = new FingerprintCompat.CryptoObjectWrapper(tmp.getMac());
                    }
                }
            }
        }

        // Re-wraps in the same cipher, signature, mac order; with no crypto object both stay null
        // and success is reported with a null cipher.
        BiometricCompat.CryptoResult cryptoResult = null;

        if (crypto != null) {
            if (crypto.cipher != null) {
                cryptoResult = new BiometricCompat.CryptoResult(crypto.cipher);
            } else {
                if (crypto.signature != null) {
                    cryptoResult = new BiometricCompat.CryptoResult(crypto.signature);
                } else {
                    if (crypto.mac != null) {
                        cryptoResult = new BiometricCompat.CryptoResult(crypto.mac);
                    }
                }
            }
        }

        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        controller.cancellation = null;

        // Only a cipher reaches the listener; a signature or mac result authenticates but is
        // passed as null.
        Cipher param = null;

        if (cryptoResult != null) {
            param = cryptoResult.cipher;
        }

        listener.onSuccess(param);
    }
}
