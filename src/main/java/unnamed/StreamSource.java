/*
 * Parses the bytes read from source into an Asn1Object. supply turns any IOException into an
 * unchecked Asn1ParsingException with the same message and cause, while openChecked lets the
 * IOException propagate.
 */
package unnamed;

import java.io.IOException;

public final class StreamSource implements ValueSupplier, CheckedSupplier {
    public EncodedSource source;

    @Override // unnamed.ValueSupplier
    public final Asn1Object supply() {
        try {
            return openChecked();
        } catch (IOException e) {
            throw new Asn1ParsingException(e.getMessage(), e);
        }
    }

    @Override // unnamed.CheckedSupplier
    public final Asn1Object openChecked() throws IOException {
        return Asn1Parser.parse(this.source.read());
    }
}
