/*
 * Stands in for the device's key store, the "AndroidKeyStore" provider, which a device's runtime
 * installs before the app starts and Robolectric has none of. It keeps the key pairs it makes in
 * memory under their aliases, with only what the app calls: RSA pairs made from a
 * KeyGenParameterSpec (its alias and key size), and the key store's load, containsAlias, getKey (the
 * private half), getCertificate (read for its public key) and deleteEntry. The keys are the JVM's
 * own RSA keys, so the JVM's Cipher uses them. Robolectric's fingerprint manager hands the Cipher it
 * authenticates back without calling into it, so no key store sees the fingerprint here: the private
 * half is used only after the fingerprint because the app's read chain hands its Cipher on only then.
 */
package stubs.device;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyStoreStandIn extends Provider {

    private final Map<String, KeyPair> pairs = new ConcurrentHashMap<>();

    public KeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in for the device's key store");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Makes an RSA pair of the spec's size and keeps it under the spec's alias, in place of the one before. */
    private final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias and key size are read; the spec's purposes, paddings and digests are
            // ignored, whereas the device's key store allows the key no other use.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            keySize = ((KeyGenParameterSpec) params).getKeySize();
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("The app gives a KeyGenParameterSpec");
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                // An unset key size reads as -1, which the JVM's generator rejects, whereas the
                // device's key store picks a default RSA size.
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                pairs.put(alias, pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The pairs by alias; what the app does not call refuses. */
    private final class Store extends KeyStoreSpi {
        /**
         * Stream and password are ignored here; the device's key store throws
         * IllegalArgumentException for either.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return pairs.containsKey(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = pairs.get(alias);
            // The JVM key's material can be read, unlike the device's key store, whose private
            // keys give none.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = pairs.get(alias);
            // The device's key store gives a full X.509 certificate for the pair, whose encoding
            // can be read.
            return pair == null ? null : new PublicHalf(pair.getPublic());
        }

        @Override
        public void engineDeleteEntry(String alias) {
            pairs.remove(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Enumeration<String> engineAliases() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int engineSize() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }

    /** A pair's certificate, of which the app reads only the public key. */
    private static final class PublicHalf extends Certificate {
        private final PublicKey key;

        PublicHalf(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }

        @Override
        public byte[] getEncoded() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void verify(PublicKey key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toString() {
            return "Certificate of " + key;
        }
    }
}
