/*
 * Primitive ASN.1 BIT STRING whose first data byte gives the number of unused bits in the last
 * byte. Encoding writes tag 3 with a length prefix and zeroes those unused trailing bits on the
 * way out. toDerObject and toDlObject return this instance.
 */
package unnamed;

import java.io.IOException;

public final class PaddedBitString extends BitStringBase {

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean flag) {
        return Encoder.computeLengthPrefixedSize(data.length, flag);
    }

    @Override
    public final void encode(Encoder encoder, boolean flag) throws IOException {
        // Empty data fails here with an index exception.
        int i = data[0] & 0xff;
        int j = data.length;
        byte bytes[] = data;
        int k = j - 1;
        // Clear the unused trailing bits of the last byte before writing.
        byte lastByte = (byte)(data[j - 1] & (255 << i & 255));
        // If the trailing bits are already zero the array is written in one field; otherwise the
        // header and all bytes but the last are written, then the masked byte. Example: pad 3
        // gives mask 0xF8, so a last byte of 0xFF is written as 0xF8.
        if(bytes[k] == lastByte)
        {
            encoder.writeBytesField(flag, 3, data);
        } else
        {
            encoder.writeTagIfPresent(3, flag);
            encoder.writeVarint32(j);
            encoder.writeRawBytes(data, 0, k);
            encoder.writeRawByte(lastByte);
        }
    }

    @Override
    public final Asn1Element toDerObject() {
        return this;
    }

    @Override
    public final Asn1Element toDlObject() {
        return this;
    }

    public PaddedBitString(byte bytes[])
    {
        super(bytes);
    }
}
