/*
 * Encodes a non-negative length field in ASN.1 BER definite form.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;

public final class BerEncoder {
    public static final int ZERO = 0;

    static {
        Logger.getLogger("net.sf.scuba");
    }

    public static byte[] encodeLength(int length) {
        ByteArrayOutputStream lengthOut = new ByteArrayOutputStream();
        // Values below 128 take the one-byte short form. Larger values write 0x80 plus the byte
        // count, then the bytes big-endian; for example, 300 needs two bytes and encodes as 0x82
        // 0x01 0x2C.
        if (length < 128) {
            lengthOut.write(length);
        } else {
            int i = ZERO;
            int k = length;
            while (k > 0) {
                k /= 256;
                i++;
            }
            lengthOut.write(0x80 | i);
            for (int j = 0; j < i; j++) {
                int shift = (i - j - 1) * 8;
                int mask = 0xFF << shift;
                int octet = (length & mask) >> shift;
                lengthOut.write(octet);
            }
        }
        return lengthOut.toByteArray();
    }
}
