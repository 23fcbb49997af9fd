/*
 * Loads the salt at SALT_PATH or creates and stores a 16-byte random one. It then combines the
 * alias bytes with the password, and that result with the salt, through the BytesCombiner.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Derives the key that protects an alias's stored key from the alias and its password, mixed with
 * a random salt kept in the storage (made on first use).
 */
public final class KeyDeriver {
    public static final String SALT_PATH = "key.salt";

    public final ByteStore storage;
    public final BytesCombiner combiner;

    public KeyDeriver(ByteStore storage, BytesCombiner combiner) {
        this.storage = storage;
        this.combiner = combiner;
    }

    public byte[] deriveKey(String alias, byte[] password) {
        byte[] salt;
        // Locking on the store lets only one caller create the salt, so concurrent first calls do
        // not each store a different one.
        synchronized (storage) {
            salt = storage.load(SALT_PATH);
            if (salt == null) {
                salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                storage.store(SALT_PATH, salt);
            }
        }
        // A null password is treated as empty.
        byte[] secret = combiner.combine(alias.getBytes(StandardCharsets.UTF_8), password == null ? new byte[0] : password);
        return combiner.combine(salt, secret);
    }
}
