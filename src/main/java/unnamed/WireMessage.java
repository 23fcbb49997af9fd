/*
 * A tagged ASN.1 object that treats itself as already in DER form. It writes its tag, an optional
 * length, and the wrapped object it obtains from its ValueSupplier in every method that needs it.
 */
package unnamed;

import java.io.IOException;

/**
 * ASN.1 tagged object in DER form.
 */
public final class WireMessage extends Asn1Tagged {


    public WireMessage(int explicitness, int tagClass, int tagNo, ValueSupplier obj) {
        super(explicitness, tagClass, tagNo, obj);
    }

    public WireMessage(boolean explicit, int tagNo, ValueSupplier obj) {
        super(explicit, tagNo, obj);

    }


    @Override
    public final Asn1Object toDerObject() {
        return this;
    }

    @Override
    public final Asn1Object toDlObject() {
        return this;

    }


    @Override
    public final CompositeBase newWrapper(Asn1Object obj) {
        SequenceValue seqValue  = new SequenceValue(obj);
        seqValue.cachedSize = -1;
        return seqValue;
    }




    @Override
    public final void encode(Encoder encoder, boolean withTag) throws IOException {
        Asn1Object primitive = this.supplier.supply().toDerObject();
        boolean explicit = this.isExplicit();
        if (withTag) {
            int flags = this.tagClass;
            // 0x20 is the ASN.1 constructed bit, set when tagging is explicit or the inner object
            // is itself constructed.
            if (explicit || primitive.isConstructed()) flags |= 0x20;
            encoder.writeTagWithLength(flags, this.tagNumber);
        }
        // Explicit tagging writes the inner object's full tagged length before it; implicit
        // tagging writes the inner content without its own tag.
        if (explicit) {
            int size = primitive.encodedLength(true);
            encoder.writeVarint32(size);
        }
        primitive.encode(encoder.asStreamWriter(), explicit);
    }

    @Override
    public final boolean isConstructed() {
        return this.isExplicit() || supplier.supply().toDerObject().isConstructed();
    }


   @Override
   public final int encodedLength(boolean sizeTag) {
       Asn1Object object = this.supplier.supply().toDerObject();
       boolean explicit = this.isExplicit();
       int fullSize = object.encodedLength(explicit);
       // The explicit size adds the length prefix's varint size to the inner tagged length; the
       // outer tag's size is added only when sizeTag is true.
       if (explicit) fullSize += Encoder.computeVarintSize(fullSize);
       return (sizeTag) ? (fullSize + Encoder.computeTagSize(this.tagNumber)) : fullSize;
   }
}
