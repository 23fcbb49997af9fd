package unnamed;

import java.security.SecureRandom;
import java.util.List;

/**
 * Fields are reused across unrelated roles, so each method casts them to the types it needs.
 */
public final class KeyWrapper {
    public Object cipher;
    public Object flag;
    public Object storage;

    /**
     * flag holds the cipher only when it is a LegacyMarker2, otherwise null; storage is
     * null-checked after the fields are set.
     */
    public KeyWrapper(ByteStore storage, BytesCombiner cipher) {
        this.cipher = cipher;
        this.flag = cipher instanceof LegacyMarker2 ? (LegacyMarker2) cipher : null;
        this.storage = storage;
        NullGuard.requireNonNull(storage, "salt storage must be not null");
    }

    public byte[] encrypt(String keyName, byte[] data) {
        byte[] salt;
        // Holding the store's lock across get and put means concurrent calls for one key name
        // create and store a single salt.
        synchronized (((ByteStore) this.storage)) {
            salt = ((ByteStore) this.storage).get(saltKeyName(keyName));
            if (salt == null) {
                SecureRandom secureRandom = new SecureRandom();
                // A missing salt is made once as 256 random bytes, then reused for every later
                // call with that key name.
                salt = new byte[256];
                secureRandom.nextBytes(salt);
                ((ByteStore) this.storage).put(saltKeyName(keyName), salt);
            }
        }
        return ((BytesCombiner) this.cipher).combine(data, salt);
    }

    public static String saltKeyName(String keyName) {
        return MessageFormatter2.concat(keyName, ".salt");
    }

    /**
     * Needs storage as a String, flag as a Boolean and cipher as an Integer; any null lists its
     * name, e.g. "Missing required properties: enableFirelog".
     */
    public final LoggingOptions build() {
        String libraryName = (String) this.storage;
        if (libraryName != null && this.flag != null && this.cipher != null) {
            return new LoggingOptions(libraryName, ((Integer) this.cipher).intValue(), ((Boolean) this.flag).booleanValue());
        }
        StringBuilder sb = new StringBuilder();
        if (((String) this.storage) == null) {
            sb.append(" libraryName");
        }
        if (((Boolean) this.flag) == null) {
            sb.append(" enableFirelog");
        }
        if (((Integer) this.cipher) == null) {
            sb.append(" firelogEventType");
        }
        String missing = String.valueOf(sb);
        throw new IllegalStateException(KeyBuilder.join(new StringBuilder(missing.length() + 28), "Missing required properties:", missing));
    }

    public KeyWrapper(Object obj, Object obj2, Object obj3) {
        this.storage = obj;
        this.flag = obj2;
        this.cipher = obj3;
    }

    public KeyWrapper() {
    }

    public KeyWrapper(Container classifierDescriptor, List arguments, KeyWrapper outerType) {
        ParamChecks.checkNotNull("classifierDescriptor", classifierDescriptor);
        ParamChecks.checkNotNull("arguments", arguments);
        this.storage = classifierDescriptor;
        this.flag = arguments;
        this.cipher = outerType;
    }
}
