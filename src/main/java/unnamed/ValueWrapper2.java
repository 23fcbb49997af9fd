/*
 * ASN.1 object wrapping a byte-content value, encoded as a primitive with its raw contents. Its
 * DER and DL forms are itself, and equality and length are delegated to the wrapped value.
 */
package unnamed;

import java.io.IOException;

public final class ValueWrapper2 extends Asn1Object {
    public final BytesValue value;

    public ValueWrapper2(BytesValueImpl value) {
        this.value = value;
    }

    @Override
    public final Asn1Object toDerObject() {
        // getClass() only null-checks the value before this object is returned unchanged.
        this.value.getClass();
        return this;
    }

    @Override
    public final Asn1Object toDlObject() {
        this.value.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is the bitwise complement of the hash of the contents.
        return ~ByteHasher.hash(this.value.contents);
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        // Only another ValueWrapper2 can match; the comparison is then delegated to the wrapped
        // values.
        if (!(other instanceof ValueWrapper2)) {
            return false;
        }
        BytesValue otherValue = ((ValueWrapper2) other).value;
        return this.value.asn1Equals(otherValue);
    }

    @Override
    public final void encode(Encoder encoder, boolean withTag) throws IOException {
        // Writes the tag 7 only when withTag is set, then the contents as a primitive field with
        // 25.
        encoder.writeTagIfPresent(7, withTag);
        encoder.writeBytesField(false, 25, this.value.contents);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return this.value.encodedLength(withTag);
    }
}
