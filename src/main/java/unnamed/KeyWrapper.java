/*
 * Combines data with a per-key salt held in a ByteStore, and generates and stores a 256-byte
 * random salt the first time a key is used.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.security.SecureRandom;

public final class KeyWrapper {
    public Object cipher;
    public Object flag;
    public Object storage;

    public KeyWrapper(ByteStore storage, BytesCombiner cipher) {
        this.cipher = cipher;
        this.flag = cipher instanceof LegacyMarker2 ? (LegacyMarker2) cipher : null;
        this.storage = storage;
        Preconditions.checkNotNull(storage, "salt storage must be not null");
    }

    public byte[] encrypt(String keyName, byte[] data) {
        byte[] salt;
        // Locking the store makes the load-then-store step atomic, so two threads using a new key
        // cannot each create a different salt.
        synchronized (((ByteStore) this.storage)) {
            salt = ((ByteStore) this.storage).load(saltKeyName(keyName));
            if (salt == null) {
                SecureRandom secureRandom = new SecureRandom();
                salt = new byte[256];
                secureRandom.nextBytes(salt);
                ((ByteStore) this.storage).store(saltKeyName(keyName), salt);
            }
        }
        return ((BytesCombiner) this.cipher).combine(data, salt);
    }

    /**
     * Store key for a key's salt, built from keyName plus the .salt suffix.
     */
    public static String saltKeyName(String keyName) {
        return MessageFormatter2.concat(keyName, ".salt");
    }
}
