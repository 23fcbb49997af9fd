/*
 * Wraps the platform FingerprintManager for one listener: setListener must be called before
 * startListening, which otherwise returns without scanning. The CancellationSignal is the shared
 * state, non-null exactly while a scan runs, and the start, stop and isListening methods are
 * synchronized on the controller so they see it consistently. Outcomes come back through a
 * callback chain of FingerprintAuthCallback, CallbackHolder and ControllerHolder that leads back
 * to this controller.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.google.common.base.Preconditions;

import javax.crypto.Cipher;

/**
 * Runs a scan on the platform fingerprint manager (before the biometric prompt) and reports
 * outcomes to one listener; at most one scan is active at a time.
 */
public final class FingerprintController implements FingerprintScanner {
    public static final Logger2 LOG = LoggerFactory.getLogger(FingerprintController.class);

    public final Context context;
    public CancellableResultListener resultListener;
    public CancellationSignal cancellation;
    public boolean cancelled;

    /**
     * Lets the platform callback find the controller it reports to.
     */
    public static final class ControllerHolder {
        public final FingerprintController controller;

        public ControllerHolder(FingerprintController controller) {
            this.controller = controller;
        }
    }

    public FingerprintController(Context context) {
        Preconditions.checkNotNull(context, "Context must be not null!");
        this.context = context;
    }

    @Override
    public final synchronized boolean isListening() {
        return this.cancellation != null;
    }

    @Override
    public final synchronized void stopListening() {
        // The cancelled flag is set first so the error that cancellation triggers is ignored.
        if (isListening()) {
            this.cancelled = true;
            this.cancellation.cancel();
            this.cancellation = null;
            LOG.debug("stop listening fingerprint");
        }
    }

    @Override
    public final void setListener(CancellableResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public final synchronized void startListening(Cipher cipher) {
        // A second start while a scan runs is ignored rather than restarting it, so the first
        // cipher stays in use.
        if (isListening() || this.resultListener == null) {
            LOG.debug("fingerprint scanner has already been listening");
            return;
        }
        // The flag is reset for the new scan; otherwise a scan started after stopListening would
        // still look cancelled.
        this.cancelled = false;
        this.cancellation = new CancellationSignal();
        FingerprintManager manager = (FingerprintManager) this.context.getSystemService(Context.FINGERPRINT_SERVICE);
        // The cipher is wrapped in a CryptoObject so a successful scan authorises it; flags are 0,
        // and with a null handler the platform delivers callbacks on the main looper.
        manager.authenticate(new FingerprintManager.CryptoObject(cipher), this.cancellation, 0,
                new FingerprintAuthCallback(new CallbackHolder(new ControllerHolder(this))), null);
        LOG.debug("start listening fingerprint scanner");
    }
}
