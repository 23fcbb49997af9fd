/*
 * Wraps the platform biometric prompt behind a start/stop scanner interface and forwards each
 * outcome to a single result listener. startListening builds a prompt for a cipher and stores a
 * fresh cancellation signal, and that signal also serves as the "is listening" flag. Success, an
 * accepted error and the negative button clear it; stopListening cancels it and sets the cancelled
 * flag. Each prompt gets its own callback that remembers its signal, so errors from an earlier
 * prompt are ignored once a newer one starts. A listener must be set before startListening, or no
 * prompt is shown.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import com.google.common.base.Preconditions;

import java.util.HashSet;

import javax.crypto.Cipher;

import com.welrotec.android.support.storage.encrypted.FingerprintAuthenticator;

public final class BiometricAuthenticator implements FingerprintScanner {
    public static final Logger2 LOG = LoggerFactory.getLogger(BiometricAuthenticator.class);

    /**
     * Receives every result; while it is null, callbacks are dropped and startListening shows
     * nothing.
     */
    public CancellableResultListener listener;
    public CancellationSignal cancellationSignal;
    /**
     * Set by stopListening so that any error callback following the cancel is not forwarded; reset
     * on each new start.
     */
    public boolean cancelled;
    public final Context context;

    /**
     * Callback for one prompt; maps each platform outcome onto the listener's onCancel, onError or
     * onSuccess.
     */
    public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
        // Error codes reported as a cancellation instead of an error.
        public final HashSet<Integer> errorCodesTheFirstCapture = new HashSet<>();
        // The signal of the prompt this callback belongs to.
        private final CancellationSignal signal = BiometricAuthenticator.this.cancellationSignal;

        public AuthCallback() {
            // For example, error code 10 takes the onCancel branch, while a code not in the set,
            // such as 7, reaches onError with its message.
            this.errorCodesTheFirstCapture.add(10);
            this.errorCodesTheFirstCapture.add(3);
        }

        @Override
        public final void onAuthenticationError(int i, CharSequence charSequence) {
            // Dropped when stopListening cancelled the prompt, when a newer prompt has replaced
            // this callback's signal, or when no listener is set.
            if (BiometricAuthenticator.this.cancelled || this.signal != BiometricAuthenticator.this.cancellationSignal || BiometricAuthenticator.this.listener == null) {
                return;
            }
            // Clearing the signal ends listening, so a later startListening can show a new prompt.
            BiometricAuthenticator.this.cancellationSignal = null;
            if (this.errorCodesTheFirstCapture.contains(Integer.valueOf(i))) {
                BiometricAuthenticator.this.listener.onCancel();
            } else {
                // A null message becomes an empty string, so the result data always holds text.
                BiometricAuthenticator.this.listener.onError(AuthResultType.ERROR, new AuthResultData(i, charSequence != null ? charSequence.toString() : ""));
            }
        }

        @Override
        public final void onAuthenticationFailed() {
            CancellableResultListener resultListener = BiometricAuthenticator.this.listener;
            if (resultListener == null) {
                return;
            }
            // A rejected attempt does not clear the signal, so listening continues; it is reported
            // as FAIL with code 0 and a fixed string resource.
            resultListener.onError(AuthResultType.FAIL, new AuthResultData(0, BiometricAuthenticator.this.context.getString(2131886471)));
        }

        @Override
        public final void onAuthenticationHelp(int i, CharSequence charSequence) {
            CancellableResultListener resultListener = BiometricAuthenticator.this.listener;
            if (resultListener == null) {
                return;
            }
            // Help messages are passed as INFO with their code and do not end listening.
            resultListener.onError(AuthResultType.INFO, new AuthResultData(i, charSequence != null ? charSequence.toString() : ""));
        }

        @Override
        public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
            CancellableResultListener resultListener = BiometricAuthenticator.this.listener;
            if (resultListener == null) {
                return;
            }
            BiometricAuthenticator.this.cancellationSignal = null;
            // The cipher is taken from the crypto object, or is null when the result carries none.
            resultListener.onSuccess(authenticationResult.getCryptoObject() != null ? authenticationResult.getCryptoObject().getCipher() : null);
        }
    }

    public BiometricAuthenticator(Context context) {
        Preconditions.checkNotNull(context, "Context must be not null!");
        this.context = context;
    }

    @Override
    public final synchronized boolean isListening() {
        // The signal is non-null from a successful start until success, an accepted error, the
        // negative button or stopListening.
        return this.cancellationSignal != null;
    }

    @Override
    public final synchronized void stopListening() {
        if (isListening()) {
            // Setting the flag before cancel makes the error callback that may follow return early
            // instead of reaching the listener.
            this.cancelled = true;
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
            LOG.debug("stop listening biometric");
        }
    }

    @Override
    public final void setListener(CancellableResultListener authCallbackAdapter) {
        this.listener = authCallbackAdapter;
    }

    @Override
    public final void startListening(Cipher cipher) {
        // The crypto object is built outside the lock; only the state check and the prompt launch
        // are synchronized.
        BiometricPrompt.CryptoObject cryptoObject = BiometricHelper.createCryptoObject(cipher);
        synchronized (this) {
            // A second start while a prompt is active, or a start with no listener, is only
            // logged.
            if (isListening() || this.listener == null) {
                LOG.debug("biometric scanner has already been listening");
            } else {
                this.cancelled = false;
                this.cancellationSignal = new CancellationSignal();
                AuthCallback authCallback = new AuthCallback();
                // The title and negative button text come from string resources, and callbacks and
                // the button handler run on the main executor. The prompt is bound to the new
                // signal, so stopListening can cancel it.
                BiometricPromptFactory.create(this.context).setTitle(this.context.getString(2131886470)).setNegativeButton(this.context.getString(2131886431), this.context.getMainExecutor(), (dialog, which) -> onNegativeButton()).build().authenticate(cryptoObject, this.cancellationSignal, this.context.getMainExecutor(), authCallback);
                LOG.debug("start listening biometric scanner");
            }
        }
    }

    /**
     * The negative button ends the prompt without an error callback, so the scan is reported as
     * cancelled here.
     */
    public final synchronized void onNegativeButton() {
        this.cancellationSignal = null;
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
