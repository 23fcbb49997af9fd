/*
 * ASN.1 value backed by a raw byte array. Equality compares the array contents, the encoding is
 * primitive, and every instance is written under tag 19, with its length taken from bytes.length.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Base class for types whose value is a {@link #bytes} array.
 */
public abstract class ByteArrayValue2 extends Asn1Object {

    /** The value of this object */
    public final byte[] bytes;

    public ByteArrayValue2(byte[] bytes) {
        // The caller's array is stored, not copied, so changing it later changes equality, hash
        // and encoding.
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return HashUtil.b(bytes);
    }

    @Override
    public final String toString() {
        return ByteStrings.a(bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        // Any ByteArrayValue2 with equal bytes matches, even one of a different subclass; null
        // fails the instanceof test.
        if (!(other instanceof ByteArrayValue2)) {
            return false;
        }
        ByteArrayValue2 otherValue = (ByteArrayValue2)other;
        return Arrays.equals(bytes, otherValue.bytes);
    }

    @Override
    public final void encode(Encoder encoder, boolean withHeader) throws IOException {
        encoder.writeBytesField(withHeader, 19, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withHeader) {
        return Encoder.computeLengthPrefixedSize(bytes.length, withHeader);
    }

}
