package unnamed;

import java.io.IOException;

public abstract class Asn1Object
        extends Asn1Base {
    /**
     * Create base ASN.1 object from a byte stream.
     *
     * @param data the byte stream to parse.
     * @return the base ASN.1 object represented by the byte stream.
     * @throws IOException if there is a problem parsing the data.
     */
    public static Asn1Object fromBytes(
            byte[] data)
            throws IOException {
        // The whole array must hold exactly one object.
        Asn1InputStream input = new Asn1InputStream(data);

        try {
            Asn1Object object = input.readObject();
            // Trailing bytes after the first object are rejected, not ignored.
            if (input.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }

            return object;
        } catch (
                ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        }
    }

    /**
     * return whether or not the object is constructed.
     *
     * @return true if the object is constructed, false otherwise.
     */
    public abstract boolean isConstructed();

    /**
     * return the encoded length for the object represented by this object.
     *
     * @param withTag   flag indicating whether to include the tag bytes in the length.
     * @return  encoded length.
     */
    public abstract int encodedLength(boolean withTag);

    /*
     * write this object to the given encoder.
     */
    public abstract void encode(Encoder out, boolean withTag) throws IOException;

    public abstract boolean asn1Equals(Asn1Object o);

    @Override
    public abstract int hashCode();

    /**
     * Return the current object as the underlying Asn1Object.
     *
     * @return the underlying Asn1Object.
     */
    @Override
    public final Asn1Object toAsn1Primitive() {
        return this;
    }

    /**
     * Return the current object as a Asn1Object.
     *
     * @return the underlying Asn1Object.
     */
    public Asn1Object toDerObject() {
        return this;
    }

    /**
     * Return the current object as a DLObject.
     *
     * @return the underlying Asn1Object
     */
    public Asn1Object toDlObject() {
        return this;
    }

    /**
     * Test to see if this primitive is equal to the passed in object.
     *
     * @param o the object to be tested for equality.
     * @return true if the o is equal to this primitive, false otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ValueSupplier)) {
            return false;
        }

        ValueSupplier other = (ValueSupplier) o;

        return this.asn1Equals(other.toAsn1Primitive());
    }

    /**
     * The identity check skips the content comparison when both references are the same object.
     */
    public final boolean isSameOrEqual(Asn1Object o) {
        return this == o || this.asn1Equals(o);
    }
}
