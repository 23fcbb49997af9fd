/*
 * ASN.1 INTEGER value kept as its raw two's-complement content bytes, which drive equality,
 * hashing, BigInteger text and encoding under tag 2. The static block registers a callback that
 * builds instances from primitive source bytes, so those bytes also pass the constructor's
 * malformed check.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

public final class SignedInteger extends Asn1Object {

    public final byte[] bytes;


    public SignedInteger(byte[] bytes) {
        if (isMalformed(bytes))
        {
            throw new IllegalArgumentException("malformed integer");
        }

        this.bytes = bytes;
        // the result of this scan is not used
        for (int i = 0, last = bytes.length - 1; i < last; i++)
        {
            if (bytes[i] != (bytes[i + 1] >> 7))
            {
                return;
            }
        }
    }

    public static boolean isMalformed(byte[] bytes)
    {
        if (bytes.length == 0) {
            return true;
        }

        // Beyond one byte, a leading byte that only repeats the sign of the next is redundant:
        // {0x00, 0x7F} and {0xFF, 0x80} fail, while {0x00, 0x80} passes because 0x80 needs the
        // zero to stay positive; the named system flag lifts this rule.
        return bytes.length != 1 && bytes[0] == (bytes[1] >> 7) && !SystemFlags.isSet("org.bouncycastle.asn1.allow_unsafe_integer");
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(bytes);
    }

    @Override
    public String toString() {
        return new BigInteger(bytes).toString();
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof SignedInteger))
        {
            return false;
        }

        SignedInteger other = (SignedInteger)asn1Object;

        byte[] otherBytes = other.bytes;
        return Arrays.equals(bytes, otherBytes);
    }

    @Override
    public final boolean isConstructed()
    {
        // An integer always uses a primitive encoding.
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        return Encoder.computeLengthPrefixedSize(bytes.length, withTag);
    }

    @Override
    public final void encode(Encoder encoder, boolean withTag) throws IOException
    {
        encoder.writeBytesField(withTag, 2, bytes);
    }

    static
    {
        new FingerprintCallback(1, SignedInteger.class)
        {
            @Override
            public final Asn1Object rejectPrimitive(ValueSource source)
            {
                return new SignedInteger(source.bytes);
            }
        };
    }
}
