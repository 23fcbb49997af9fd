/*
 * Singleton type serializer for HessianRemote values; it declares itself null-safe and returns
 * deserialized values unchanged after a cast. Its codec is an ExtendedValueCodec only when both
 * RuntimeFlags.enabled and PlatformSupport.available hold, and a plain ValueCodec otherwise.
 */
package unnamed;

import java.util.logging.Logger;

public final class OmValueSerializer extends TypeSerializer {
    public static final OmValueSerializer INSTANCE;

    static {
        Logger.getLogger(OmValueSerializer.class.getName());
        INSTANCE = new OmValueSerializer();
    }

    public OmValueSerializer() {
        super(HessianRemote.class, (RuntimeFlags.enabled && PlatformSupport.available) ? new ExtendedValueCodec() : new ValueCodec());
    }

    @Override
    public final boolean isNullSafe() {
        return true;
    }

    @Override
    public final Object deserialize(Event event, Object value) {
        HessianRemote hessianRemote = (HessianRemote) value;
        return hessianRemote;
    }
}
