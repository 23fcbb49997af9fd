/*
 * Singleton encoder that writes an image-metrics key into an EncoderContext through four field
 * descriptors. Each descriptor pairs a name with an unmodifiable copy of a map. BindingFactory
 * builds each map from MessageType, a tag number from 1 to 4, and the default marker.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ImageMetricsEncoder implements TypedListener2 {
    public static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();

    public static final FieldDescriptor2 IMAGE_FORMAT;
    public static final FieldDescriptor2 ORIGINAL_IMAGE_SIZE;
    public static final FieldDescriptor2 COMPRESSED_IMAGE_SIZE;


    /**
     * Fourth descriptor, with tag 4 and an empty name.
     */
    public static final FieldDescriptor2 temp;
    static {

        // The descriptors are built once at class initialization, after INSTANCE, in tag order 1
        // through 4.
        Class<MessageType> class2 = MessageType.class;
        DefaultMarker marker = DefaultMarker.DEFAULT;
        HashMap map2 = BindingFactory.map(class2, new ProtoFieldTag(1, marker));
        IMAGE_FORMAT = new FieldDescriptor2("imageFormat", ViewScaleAnimator.unmodifiableCopy(map2));

        Class<MessageType> type = MessageType.class;
        DefaultMarker marker1 = DefaultMarker.DEFAULT;
        HashMap map3 = BindingFactory.map(type, new ProtoFieldTag(2, marker1));

        ORIGINAL_IMAGE_SIZE = new FieldDescriptor2("originalImageSize", ViewScaleAnimator.unmodifiableCopy(map3));


        Class<MessageType> type1 = MessageType.class;
        DefaultMarker marker2 = DefaultMarker.DEFAULT;
        HashMap map4 = BindingFactory.map(type1, new ProtoFieldTag(3, marker2));

        COMPRESSED_IMAGE_SIZE = new FieldDescriptor2("compressedImageSize", ViewScaleAnimator.unmodifiableCopy(map4));


        Class<MessageType> type2 = MessageType.class;
        DefaultMarker marker3 = DefaultMarker.DEFAULT;
        HashMap map5 = BindingFactory.map(type2, new ProtoFieldTag(4, marker3));

        temp = new FieldDescriptor2("", ViewScaleAnimator.unmodifiableCopy(map5));
    }

    @Override
    public final void encode(Object obj, Object arg2) throws IOException {
        ValueKey key = (ValueKey)obj;
        EncoderContext ctx = (EncoderContext) arg2;

        // Only the image format and the original size come from the key. The compressed-size field
        // and the fourth field are always added with null values. The fields are added in tag
        // order.
        ImageFormat imageFormat = key.imageFormat;
        ctx.add(IMAGE_FORMAT, imageFormat);
        ctx.add(ORIGINAL_IMAGE_SIZE, key.originalImageSize);
        ctx.add(COMPRESSED_IMAGE_SIZE, null);
        ctx.add(temp, null);
    }

}
