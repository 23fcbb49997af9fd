package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the raw bytes of an ASN.1 UTCTime value, checks that its first two characters are digits,
 * and writes the bytes as a primitive value under universal tag 23.
 */
public final class UtcTimeString extends Asn1Object {
    public final byte[] contents;

    public UtcTimeString(byte[] bArr) {
        byte b;
        if (bArr.length < 2) {
            // Checked first, so one- or zero-byte input fails with this message, not the character
            // message.
            throw new IllegalArgumentException("UTCTime string too short");
        }
        // The array is kept without copying, so it is assigned before the digit check runs.
        this.contents = bArr;
        // the first two characters must be decimal digits
        if (bArr.length > 0 && (b = bArr[0]) >= 48 && b <= 57 && bArr.length > 1) {
            byte b2 = bArr[1];
            // 48 to 57 are ASCII '0' to '9': "23..." passes, "a3..." falls through to the throw.
            if (b2 >= 48 && b2 <= 57) {
                return;
            }
        }
        throw new IllegalArgumentException("illegal characters in UTCTime string");
    }

    @Override
    public final int hashCode() {
        return ByteHasher.hash(this.contents);
    }

    @Override
    public final String toString() {
        return ByteStrings.fromByteArray(this.contents);
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof UtcTimeString)) {
            return false;
        }
        // Equal when both are UTCTime objects with byte-for-byte equal contents, matching the
        // content-based hashCode.
        return Arrays.equals(this.contents, ((UtcTimeString) asn1Object).contents);
    }

    @Override
    public final void encode(Asn1Writer asn1Writer, boolean z) throws IOException {
        asn1Writer.writeEncoded(z, 23, this.contents);
    }

    @Override
    public final boolean isConstructed() {
        // UTCTime is always written as a primitive, never constructed, encoding.
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // Size of the contents plus their length prefix; the flag goes to the helper just as
        // encode passes it to the writer.
        return Asn1Writer.computeLengthPrefixedSize(this.contents.length, z);
    }
}
