/*
 * Supplier of fresh private keys: each get asks the key pair supplier for a pair and returns its
 * private half.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.security.KeyPair;

/**
 * Supplies the private key of a new key pair for an alias that holds no key yet; the pair is
 * generated on each get.
 */
public final class FallbackProvider implements Supplier {
    public final int kind;
    public final Supplier<KeyPair> keyPairSupplier;

    public FallbackProvider(int kind, Supplier<KeyPair> keyPairSupplier) {
        this.kind = kind;
        this.keyPairSupplier = keyPairSupplier;
    }

    @Override
    public final Object get() {
        // The public half is dropped, so two calls return two unrelated keys.
        return keyPairSupplier.get().getPrivate();
    }
}
