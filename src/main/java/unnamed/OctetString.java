package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Base class for ASN.1 string values kept as raw bytes and encoded with tag 28.
 */
public abstract class OctetString extends Asn1Object {
    // each byte requires precisely 2 characters to display
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    public static void appendHexByte(StringBuffer s, int i) {
        s.append(hexDigits[(i >>> 4) & 0x0F]);
        s.append(hexDigits[i & 0x0F]);
    }

    public final byte[] bytes;

    /**
     * Creates a value wrapping the given bytes.
     */
    public OctetString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Encoder.computeLengthPrefixedSize(bytes.length, withTag);
    }

    @Override
    public final void encode(Encoder enc, boolean withTag) throws IOException {
        enc.writeBytesField(withTag, 28, bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        // we can only be equal if the other object is of the same type
        return
                (other instanceof OctetString) &&
                        Arrays.equals(this.bytes,
                                ((OctetString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashCode(bytes);
    }

    @Override
    public final String toString() {
        // hex dump of the length bytes followed by the content bytes
        int len = bytes.length;
        StringBuffer s =
                new StringBuffer(3 + (2 * (len + Encoder.computeVarintSize(len))));
        s.append("");

        if (len >= 128) {
            // long form: the length bytes preceded by 0x80 | their count
            byte[] b = new byte[5];
            int remaining = len;
            int i = b.length;
            while (true) {
                b[--i] = (byte) remaining;
                remaining = remaining >>> 8;
                if (remaining == 0) {
                    int lengthBytes = b.length - i;
                    b[--i] = (byte) (0x80 | lengthBytes);
                    do {
                        appendHexByte(s, b[i++]);
                    } while (i < b.length);
                    break;
                }
            }
        } else {
            // short form: a single length byte
            appendHexByte(s, len);
        }

        for (int i = 0; i < len; ++i) {
            appendHexByte(s, bytes[i]);
        }

        return s.toString();
    }
}
