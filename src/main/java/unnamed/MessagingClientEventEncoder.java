/*
 * Encodes a ClientEventExtension as one nested field. The static block builds a descriptor named
 * messagingClientEvent with protobuf tag 1, and encode writes the extension's clientEvent under
 * that descriptor through the context's a method.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements TypedListener2 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor2 messagingClientEventDescriptor;

    static {
        ProtoTagBuilder tagBuilder = ProtoTagBuilder.builder();
        tagBuilder.tag = 1;
        // Tag 1 goes in as the only annotation, keyed by ProtoFieldAnnotation.
        messagingClientEventDescriptor = new FieldDescriptor2("messagingClientEvent", ViewScaleAnimator.unmodifiable(DefaultViewAnimationHandler.singletonMap(ProtoFieldAnnotation.class, tagBuilder.build())));
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        ClientEventExtension extension = (ClientEventExtension) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        objectEncoderContext.a(messagingClientEventDescriptor, extension.clientEvent);
    }
}
