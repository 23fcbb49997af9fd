/*
 * Hands out a lazy supplier of the public key stored under an alias, or a fallback supplier when
 * the alias holds no key. loadKey picks the lookup by platform level: below API 28 it reads the
 * whole entry, from 28 on only the private key. For an existing key, the supplier reads the public
 * key from the alias's certificate on every get. A missing key falls back to the injected pair
 * supplier, or else a new AndroidKeyStoreKeyPairGenerator for that alias, wrapped in
 * BindingHolder.
 */
package unnamed;

import android.os.Build;

import com.google.common.base.Supplier;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

public final class KeyStorePublicKeyProvider implements KeyProvider<PublicKey> {
    public final Supplier<KeyPair> keyPairProvider;

    public KeyStorePublicKeyProvider(Supplier<KeyPair> supplier) {
        this.keyPairProvider = supplier;
    }

    public final Supplier<PublicKey> loadFromEntry(String alias, KeyStore keyStore) throws KeyStoreException, UnrecoverableEntryException, NoSuchAlgorithmException {
        // A null protection parameter is passed, so only entries stored without a password are
        // read.
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (entry != null) {
            // An entry of another kind, such as a secret key, throws ClassCastException here.
            return new EntryPublicKey((KeyStore.PrivateKeyEntry) entry, keyStore, alias);
        }
        Supplier<KeyPair> supplier = this.keyPairProvider;
        if (supplier == null) {
            supplier = new AndroidKeyStoreKeyPairGenerator(alias, false, null);
        }
        return new BindingHolder(supplier);
    }

    public final Supplier<PublicKey> loadFromKey(String alias, KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // getKey returns null for an absent alias; a secret key under the alias throws
        // ClassCastException on the cast.
        if (((PrivateKey) keyStore.getKey(alias, null)) != null) {
            return new KeyPublicKey(alias, keyStore);
        }
        Supplier<KeyPair> supplier = this.keyPairProvider;
        if (supplier == null) {
            supplier = new AndroidKeyStoreKeyPairGenerator(alias, false, null);
        }
        return new BindingHolder(supplier);
    }

    @Override
    public final Supplier<PublicKey> loadKey(String alias, KeyStore keyStore) {
        try {
            // On API 26, for example, this calls loadFromEntry; on API 28 or later, loadFromKey.
            return Build.VERSION.SDK_INT < 28 ? loadFromEntry(alias, keyStore) : loadFromKey(alias, keyStore);
        } catch (UnrecoverableKeyException e) {
            throw new KeyStoreException2(e);
        } catch (KeyStoreException e2) {
            throw new KeyStoreException2(e2);
        } catch (UnrecoverableEntryException e3) {
            throw new KeyStoreException2(e3);
        } catch (NoSuchAlgorithmException e4) {
            // A missing algorithm is reported as an argument problem rather than a key store
            // failure.
            throw new IllegalArgumentException("Unsupported key algorithm", e4);
        }
    }

    public static final class EntryPublicKey implements Supplier {
        public final KeyStore keyStore;
        public final String alias;

        /**
         * The entry is not stored; only the store and alias are kept, so each get reads the store
         * again.
         */
        public EntryPublicKey(KeyStore.PrivateKeyEntry entry, KeyStore keyStore, String alias) {
            this.keyStore = keyStore;
            this.alias = alias;
        }

        @Override
        public final Object get() {
            try {
                // An alias without a certificate makes getCertificate return null and get throw
                // NullPointerException.
                return this.keyStore.getCertificate(this.alias).getPublicKey();
            } catch (KeyStoreException e) {
                throw new KeyStoreException2(e);
            }
        }
    }

    public static final class KeyPublicKey implements Supplier {
        public final KeyStore keyStore;
        public final String alias;

        public KeyPublicKey(String alias, KeyStore keyStore) {
            this.keyStore = keyStore;
            this.alias = alias;
        }

        @Override
        public final Object get() {
            try {
                // Same certificate lookup as EntryPublicKey, so both platform paths return the
                // same key.
                return this.keyStore.getCertificate(this.alias).getPublicKey();
            } catch (KeyStoreException e) {
                throw new KeyStoreException2(e);
            }
        }
    }
}
