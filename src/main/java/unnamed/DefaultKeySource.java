/*
 * Generates a fresh key from KeyConfig's algorithm and key size through the standard Java security
 * providers. RSA goes through KeyPairGenerator and returns a KeyPair, and any other algorithm goes
 * through KeyGenerator and returns a SecretKey. Callers must therefore check the type of the
 * returned object.
 */
package unnamed;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

/**
 * Generates a new key of its spec: a key pair for RSA, a secret key for any other algorithm.
 */
public final class DefaultKeySource {
    public final KeyConfig keyConfig;

    public DefaultKeySource(KeyConfig keyConfig) {
        this.keyConfig = keyConfig;
    }

    public Object generateKey() {
        try {
            if ("RSA".equals(keyConfig.getAlgorithm())) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(keyConfig.getAlgorithm());
                generator.initialize(keyConfig.getKeySize());
                return generator.generateKeyPair();
            }
            KeyGenerator generator = KeyGenerator.getInstance(keyConfig.getAlgorithm());
            generator.init(keyConfig.getKeySize());
            return generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm is rethrown as KeyStoreException2, with the algorithm name in
            // the message and the original exception as its cause. A key size the provider rejects
            // raises an unchecked exception that is not caught here.
            throw new KeyStoreException2(MessageFormatter2.concat("Unable to generate key '", keyConfig.getAlgorithm(), "'"), e);
        }
    }
}
