package unnamed;

/**
 * Byte-order helpers of the hashers.
 */
public final class ByteUtils {

    /**
     * Writes value into out at offset as 8 bytes, least significant first.
     */
    public static void encodeLongLE(long value, byte[] out, int offset) {
        for (int i = 0; i < 8; i++) {
            out[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
