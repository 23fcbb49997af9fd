/*
 * Serializer that switches a sink flag on while the parent class serializes, then restores the
 * sink's previous value.
 */
package unnamed;

import java.util.logging.Logger;

public final class FlagPreservingSerializer extends BaseSerializer {

    static {
        Logger.getLogger(FlagPreservingSerializer.class.getName());
    }

    public FlagPreservingSerializer() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public FlagPreservingSerializer(Class type) {
        super(type);
    }

    @Override
    public final void serialize(ValueSink sink, Object object) {
        boolean originalAutoCapturesKeys;
        // acceptFlag returns the previous value, and the finally block puts it back even when
        // serialization throws.
        originalAutoCapturesKeys = sink.acceptFlag(true);
        try {
            super.serialize(sink, object);
        } finally {
            sink.acceptFlag(originalAutoCapturesKeys);
        }
    }

}
