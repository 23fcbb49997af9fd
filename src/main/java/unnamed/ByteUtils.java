/*
 * Three little-endian conversions between ints or longs and byte arrays. Callers must supply
 * offsets that leave room for 4 or 8 bytes.
 */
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
            // For example, 0x0102030405060708L is written as 08 07 06 05 04 03 02 01.
            out[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    /**
     * Reads the 4 bytes of in at offset as an int, least significant first.
     */
    public static int readIntLE(int offset, byte[] in) {
        // Each & 255 keeps a byte's sign from spreading; without it, a byte 0xFF would set all the
        // upper bits. For example, 78 56 34 12 reads as 0x12345678.
        return (in[offset] & 255) | (in[offset + 1] & 255) << 8 | (in[offset + 2] & 255) << 16 | (in[offset + 3] & 255) << 24;
    }

    /**
     * Writes value into out at offset as 4 bytes, least significant first.
     */
    public static void writeIntLE(byte[] out, int value, int offset) {
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
