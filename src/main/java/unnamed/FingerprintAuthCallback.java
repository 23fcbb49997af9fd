/*
 * Bridges platform fingerprint callbacks to the ResultListener of a FingerprintController, which
 * it reaches through the owner of the CallbackHolder. Errors, failed matches and help messages all
 * arrive at the listener's onError, typed ERROR, FAIL or INFO, with an AuthResultData of code and
 * text. Success calls onSuccess with the cipher, if one is present. An error or a success clears
 * the controller's cancellation, and an error is dropped once the controller is cancelled. Every
 * callback does nothing while no listener is set.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import javax.crypto.Cipher;

import ru.belnovia.dbo.client.android.R;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Typed as the compat callback but cast to CallbackHolder in every method; the constructor
     * accepts only a CallbackHolder, so that cast holds.
     */
    public final FingerprintManagerCompat.AuthenticationCallback callback;

    public FingerprintAuthCallback(CallbackHolder callbackHolder) {
        this.callback = callbackHolder;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        // Once the controller is marked cancelled, later errors are dropped and never reach the
        // listener.
        if (controller.cancelled) {
            return;
        }

        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        // An error ends the authentication attempt, so the cancellation is cleared; the failure
        // and help callbacks leave it set because the attempt continues after them.
        controller.cancellation = null;

        AuthResultType type = AuthResultType.ERROR;
        // A null error string becomes an empty message.
        AuthResultData data = new AuthResultData(errorCode, errString != null ? errString.toString() : "");
        listener.onError(type, data);
    }

    @Override
    public void onAuthenticationFailed() {

        FingerprintController.ControllerHolder holder = (FingerprintController.ControllerHolder) ((CallbackHolder) callback).owner;
        FingerprintController controller = holder.controller;

        ResultListener listener = controller.resultListener;
        if (listener == null) {
            return;
        }

        AuthResultType type = AuthResultType.FAIL;

        Context context = controller.context;
        int resId = R.string.frd_auth_fail_text;

        String message = context.getString(resId);
        // A failed match carries no platform code, so the code is 0 and the text comes from the
        // app's fail-text string resource.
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
        // Help codes and texts also travel through onError, typed INFO; a null help string becomes
        // empty.
        AuthResultData data = new AuthResultData(helpCode, helpString != null ? helpString.toString() : "");

        listener.onError(type, data);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

        // Converts the platform crypto object to the compat form, taking the first non-null of
        // cipher, signature or MAC; if there is none, crypto stays null.
        FingerprintManagerCompat.CryptoObject crypto = null;
        FingerprintManager.CryptoObject tmp = result.getCryptoObject();

        if (tmp != null) {
            if (tmp.getCipher() != null) {
                crypto = new FingerprintManagerCompat.CryptoObject(tmp.getCipher());
            } else {
                if (tmp.getSignature() != null) {
                    crypto = new FingerprintManagerCompat.CryptoObject(tmp.getSignature());
                } else {
                    if (tmp.getMac() != null) {
                        crypto = new FingerprintManagerCompat.CryptoObject(tmp.getMac());
                    }
                }
            }
        }

        // Converts the compat object into a BiometricPrompt CryptoObject with the same precedence.
        BiometricPrompt.CryptoObject cryptoResult = null;

        if (crypto != null) {
            if (crypto.getCipher() != null) {
                cryptoResult = new BiometricPrompt.CryptoObject(crypto.getCipher());
            } else {
                if (crypto.getSignature() != null) {
                    cryptoResult = new BiometricPrompt.CryptoObject(crypto.getSignature());
                } else {
                    if (crypto.getMac() != null) {
                        cryptoResult = new BiometricPrompt.CryptoObject(crypto.getMac());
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

        Cipher param = null;

        // Only the cipher is passed on, so a result built on a signature or MAC, or one with no
        // crypto object, reaches onSuccess as null.
        if (cryptoResult != null) {
            param = cryptoResult.getCipher();
        }

        listener.onSuccess(param);
    }
}
