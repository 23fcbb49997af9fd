/*
 * Overrides none of the compat callback's events, so each event keeps the base class's empty
 * default. The only addition is the owner reference, which is fixed at construction.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The compat callback the platform fingerprint callback relays to; it only carries its owner (the
 * controller's holder), which FingerprintAuthCallback reads.
 */
public final class CallbackHolder extends FingerprintManagerCompat.AuthenticationCallback {
    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
