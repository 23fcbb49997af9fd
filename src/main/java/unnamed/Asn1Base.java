/*
 * Base for values that delegate to supply(). Equality and hashing compare the supplied values, and
 * the two encoders each write the supplied value into an in-memory byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Base implements ValueSupplier {
    @Override
    public boolean equals(Object candidate) {
        if (this == candidate) {
            return true;
        }
        // Any ValueSupplier can compare equal, not only another Asn1Base, because only the
        // supplied values are compared.
        if (!(candidate instanceof ValueSupplier)) {
            return false;
        }
        ValueSupplier vs = (ValueSupplier) candidate;
        return supply().isSameOrEqual(vs.supply());
    }

    @Override
    public int hashCode() {
        // Hashes the same supplied value that equals compares.
        return supply().hashCode();
    }

    public final byte[] encodeToBytes() throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The stream holds the whole encoding once encode returns.
        this.supply().encode(new Encoder(outputStream), true);
        return outputStream.toByteArray();
    }

    public final byte[] encodeCompact() throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Same buffering as encodeToBytes, but written by a BinaryWriter instead of an Encoder.
        new BinaryWriter(outputStream).writeMessage(this.supply());
        return outputStream.toByteArray();
    }
}
