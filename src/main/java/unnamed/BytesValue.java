/*
 * Models a primitive ASN.1 value that carries its raw content bytes, with length, encoding,
 * equality and hashing all derived from that one array. A static initializer builds a
 * FingerprintCallback whose checkPrimitive wraps a source's bytes in a BytesValueImpl.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class BytesValue
    extends Asn1Object
{
    static {
        new FingerprintCallback(1, BytesValue.class)
        {
            @Override
            public final Asn1Object checkPrimitive(ValueSource vs) {
                return new BytesValueImpl(vs.bytes);
            }
        };
    }

    public BytesValue(byte[] encoding) {
        // Null is rejected up front, so every other member can read contents without a check.
        if (encoding == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        this.contents = encoding;
    }

    @Override
    public final int encodedLength(boolean explicit) {
        return Encoder.computeLengthPrefixedSize(contents.length, explicit);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(Asn1Object obj) {
        // Equality compares only the content bytes, which matches hashCode hashing the same array;
        // any other Asn1Object type is unequal.
        if (!(obj instanceof BytesValue)) {
            return false;
        }
        BytesValue that = (BytesValue) obj;

        return Arrays.equals(this.contents, that.contents);
    }

    @Override
    public final void encode(Encoder os, boolean explicit)
        throws IOException
    {
        // universal tag number 25
        os.writeBytesField(explicit, 25, contents);
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashOf(contents);
    }

    public final byte[] contents;
}
