/*
 * Codec for a value written as tag 5 with zero-length contents. The size it reports is that of an
 * empty length-prefixed field.
 */
package unnamed;

import java.io.IOException;

/**
 * {@link AsnValue} written as tag 5 with empty contents
 */
public final class EmptyBytesCodec extends AsnValue {
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public final void writeValue(Encoder encoder, boolean b) throws IOException {
        encoder.writeBytesField(b, 5, EMPTY_BYTES);
    }

    @Override
    public final boolean isDefaultValue() {
        // Reporting non-default means the value is treated as present rather than skipped as a
        // default.
        return false;
    }

    @Override
    public final int computeSize(boolean b) {
        return Encoder.computeLengthPrefixedSize(0, b);
    }

    public static final EmptyBytesCodec INSTANCE = new EmptyBytesCodec();
}
