/*
 * Writes a LogEventDropped record to an encoder context as two fields: the dropped count as a long
 * under eventsDroppedCount and the reason as an object under reason. Both use descriptors built
 * once at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements TypedListener {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor2 eventsDroppedDescriptor;
    public static final FieldDescriptor2 reasonDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventDropped value = (LogEventDropped) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        long eventsDropped = value.eventsDropped;
        // The count is written before the reason, using descriptors the static block has already
        // set.
        objectEncoderContext.encodeLong(eventsDroppedDescriptor, eventsDropped);
        objectEncoderContext.encodeObject(reasonDescriptor, value.reason);
    }

    static {
        DescriptorBuilder builder = DescriptorBuilder.newBuilder();
        // Each descriptor gets an unmodifiable map keyed by LogEvent.class, holding a built value
        // of kind 1 for the count and kind 3 for the reason.
        builder.kind = 1;
        HashMap map = DefaultViewAnimationHandler.of(LogEvent.class, builder.build());
        eventsDroppedDescriptor = new FieldDescriptor2("eventsDroppedCount", ViewScaleAnimator.unmodifiableCopy(map));
        DescriptorBuilder builder2 = DescriptorBuilder.newBuilder();
        builder2.kind = 3;
        HashMap map2 = DefaultViewAnimationHandler.of(LogEvent.class, builder2.build());
        reasonDescriptor = new FieldDescriptor2("reason", ViewScaleAnimator.unmodifiableCopy(map2));
    }
}
