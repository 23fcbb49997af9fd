/*
 * Encodes a Boolean by casting the value and adding it to a PrimitiveEncoderContext.
 */
package unnamed;

import java.io.IOException;

public final class BooleanEncoder implements PrimitiveEncoder {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((PrimitiveEncoderContext) context).add((Boolean) value);
    }
}
