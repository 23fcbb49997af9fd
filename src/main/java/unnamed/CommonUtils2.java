package unnamed;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers.
 */
public final class CommonUtils2 {

    private CommonUtils2() {
    }

    /**
     * Hashes the bytes with the named algorithm (for example "SHA-256") and returns the digest as
     * lower-case hex; an algorithm the platform lacks is an error of the caller.
     */
    public static String digest2(String algorithm, byte[] bytes) {
        try {
            return BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Unknown hash algorithm '" + algorithm + "'", e);
        }
    }
}
