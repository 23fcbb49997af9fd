/*
 * Returns a lazy supplier for the public key stored under an alias. If the key store already holds
 * the alias, it returns a CompatHelper over that store and alias. Otherwise it returns a holder
 * wrapping a key pair generator built from the alias, allowAlias and the stored key config.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PublicKey;

public final class KeyStorePublicKeyFactory implements KeyProvider<PublicKey> {

    public final boolean allowAlias;

    public final KeyConfig keyParams;

    public KeyStorePublicKeyFactory(KeyConfig keyParams) {
        this.allowAlias = true;
        this.keyParams = keyParams;
    }

    @Override
    public final Supplier<PublicKey> loadKey(String keyAlias, KeyStore keyStore) {
        try {
            if (keyStore.containsAlias(keyAlias)) {
                return new CompatHelper(2, keyStore, keyAlias);
            } else {
                return new BindingHolder(new AndroidKeyStoreKeyPairGenerator(keyAlias, this.allowAlias, this.keyParams));
            }
        } catch (KeyStoreException e) {
            throw new KeyStoreException2(e);
        }
    }

}
