/*
 * Each alias names one entry. Private-key and key-pair reads come in a String password form and a
 * byte array form, and getPublicKey needs no password.
 */
package unnamed;

import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Keys kept under an alias: a secret key, or a key pair whose private half is protected by a
 * password.
 */
public interface KeyStorage<T extends Key> {
    T getKey(String alias);

    void deleteKey(String alias);

    boolean containsKey(String alias);

    void clear();

    PrivateKey getPrivateKeyFromPassword(String alias, String password);

    PrivateKey getPrivateKey(String alias, byte[] password);

    KeyPair getKeyPairFromPassword(String alias, String password);

    KeyPair getKeyPair(String alias, byte[] password);

    PublicKey getPublicKey(String alias);
}
