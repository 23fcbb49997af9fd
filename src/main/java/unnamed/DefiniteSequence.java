/*
 * Represents an ASN.1 sequence encoded in definite-length form. Its content length is the sum of
 * each element's definite encoded length, computed lazily and kept in cachedSize, where -1 means
 * not yet known. encode writes the tag, then that length, then each element through the encoder's
 * definite stream. encodedLength wraps the same content size in its tag and length prefix. The
 * conversions to bit string, octet string and set build on the same elements.
 */
package unnamed;

import java.io.IOException;

public final class DefiniteSequence extends SequenceBase {
    /**
     * Nothing in this class resets the cached size, so changes to elements after the first size
     * query or encode would not be reflected.
     */
    public int cachedSize;

    public DefiniteSequence() {
        cachedSize = -1;
    }

    @Override
    public final Asn1Object toDefinite() {
        return this;
    }

    @Override
    public final BitStringBase toBitString() {
        return new ValueSource(BitStrings.concatenate(bitStringParts()));
    }

    @Override
    public final OctetStringBase toOctetString() {
        return new DefiniteOctetString(OctetStrings.concatenate(octetStringParts()));
    }

    @Override
    public final SetBase toSet() {
        return new DefiniteSet(elements);
    }

    public final int getEncodedSize() {
        if (cachedSize < 0) {
            int length = elements.length;
            int total = 0;
            for (int i = 0; i < length; i++) {
                // Each element is converted to definite form and counted with its own tag; for
                // example, parts of 3 and 5 bytes give 8.
                total += elements[i].supply().toDefinite().encodedLength(true);
            }
            cachedSize = total;
        }
        return cachedSize;
    }

    @Override
    public final void encode(Encoder encoder, boolean withTag) throws IOException {
        encoder.writeTag(48, withTag);
        DefiniteEncoder out = encoder.definiteStream();
        int length = elements.length;
        int cachedSize = this.cachedSize;
        int i = 0;
        // For short sequences the definite forms are computed once and reused for both the length and the body
        if (cachedSize < 0 && length <= 16) {
            // This path also fills the cache, so a later getEncodedSize or encodedLength call
            // reuses the total without recomputing it.
            Asn1Object[] objects = new Asn1Object[length];
            int total = 0;
            for (int j = 0; j < length; j++) {
                total += (objects[j] = elements[j].supply().toDefinite()).encodedLength(true);
            }
            this.cachedSize = total;
            encoder.writeLength(total);
            for (; i < length; i++) {
                out.writeObject(objects[i]);
            }
        } else {
            // Longer sequences, or any sequence whose size is already cached, write the cached
            // size and pass each element as its supplier returns it.
            encoder.writeLength(getEncodedSize());
            for (; i < length; i++) {
                out.writeObject(elements[i].supply());
            }
        }
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Encoder.computeLengthPrefixedSize(getEncodedSize(), withTag);
    }

    public DefiniteSequence(ValueVector vector) {
        super(vector);
        cachedSize = -1;
    }

    public DefiniteSequence(ValueSupplier element) {
        super(element);
        cachedSize = -1;
    }

    public DefiniteSequence(ValueSupplier[] elements) {
        super(elements);
        cachedSize = -1;
    }
}
