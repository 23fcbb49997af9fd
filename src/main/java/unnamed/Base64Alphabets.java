/*
 * Holds the standard Base64 alphabet as bytes, built once in the static initializer from its UTF-8
 * encoding.
 */
package unnamed;

public final class Base64Alphabets {
    public final static byte[] STANDARD_ALPHABET;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        ByteSequence b1 = ByteSequence.Factory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        // In standard Base64 order, 6-bit value 0 encodes as 'A', 26 as 'a' and 63 as '/'.
        STANDARD_ALPHABET = b1.data;
        // The URL-safe alphabet is built but not kept.
        ByteSequence.Factory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
