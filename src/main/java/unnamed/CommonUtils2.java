/*
 * Static helpers: one hashes bytes into a hex string, one copies the accepted items of a
 * collection into a new list. Neither keeps any state between calls.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hashing and collection helpers.
 */
public final class CommonUtils2 {

    /**
     * Flags read before a key pair is generated; nothing uses their value.
     */
    public static final int FLAGS = 0;

    private CommonUtils2() {
    }

    /**
     * Hashes the bytes with the named algorithm (for example "SHA-256") and returns the digest as
     * lower-case hex; an algorithm the platform lacks is an error of the caller.
     */
    public static String digest2(String algorithm, byte[] bytes) {
        try {
            // Example: SHA-256 gives a 32-byte digest, which encodes to 64 lower-case hex
            // characters. Empty input still hashes to a full-length digest.
            return BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Unknown hash algorithm '" + algorithm + "'", e);
        }
    }

    /**
     * Returns a new list of the items the predicate accepts, in the collection's order.
     */
    public static <T> List<T> filter(Collection<T> items, Predicate2<? super T> predicate) {
        // A new list is built on every call, so the caller owns it; an empty collection gives an
        // empty list, and a null collection throws NullPointerException in the loop.
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
