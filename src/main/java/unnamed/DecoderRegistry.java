/*
 * Keeps a single mutable map, byType inside Decoders, from DecoderType to BitmapDecoder. Callers
 * register and look up decoders on it directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The bitmap decoders by the kind of picture they decode.
 */
public final class DecoderRegistry {
    public final Decoders decoders = new Decoders();

    public static final class Decoders {
        public final Map<DecoderType, BitmapDecoder> byType = new HashMap<>();
    }
}
