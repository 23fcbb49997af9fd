/*
 * Encodes objects into the protobuf wire format, with field numbers taken from ProtoField
 * annotations on field descriptors. encodeValue picks an encoding by the value's type: text, bytes
 * and nested objects become length-delimited records, numbers become varints or fixed
 * little-endian words, collections become repeated fields, and maps become repeated key/value
 * entries. Nested objects are encoded twice, first into a counting stream to learn their length,
 * which is why output is a mutable field. Object and value writers registered by exact class let
 * other code encode its own types back through this writer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoFieldWriter implements ResponseSink {
    /**
     * Looked up by exact runtime class, so a subclass of a registered class is not found here.
     */
    public final Map<Class<?>, ObjectWriter<?>> objectEncoders;

    public final Map<Class<?>, ValueWriter<?>> valueEncoders;

    /**
     * Handles any object that no registered writer, enum rule or built-in type covers.
     */
    public final ObjectWriter<Object> fallbackEncoder;

    public static final MapEntryWriter varintEncoder;

    public static final Charset UTF_8;

    /**
     * Destination of every write; encodeNested points it at a counting stream for its first pass
     * and then restores it.
     */
    public OutputStream output;

    /**
     * One context is reused for every value-writer call, and its fields are overwritten before
     * each call.
     */
    public final FieldValueContext valueContext = new FieldValueContext(this);

    /**
     * keyDescriptor and valueDescriptor carry field numbers 1 and 2, the numbers protobuf uses for
     * a map entry's key and value.
     */
    public static final FieldDescriptor2 keyDescriptor;

    public static final FieldDescriptor2 valueDescriptor;

    public ProtoFieldWriter(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, ObjectWriter objectWriter) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = objectWriter;
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        ProtoFieldBuilder b = ProtoFieldBuilder.builder();
        b.tag = 1;
        HashMap map = AnnotationMaps.mapOf(ProtoField.class, b.build());
        keyDescriptor = new FieldDescriptor2("key", ViewScaleAnimator.unmodifiableCopy(map));
        ProtoFieldBuilder b2 = ProtoFieldBuilder.builder();
        b2.tag = 2;
        HashMap map2 = AnnotationMaps.mapOf(ProtoField.class, b2.build());
        valueDescriptor = new FieldDescriptor2("value", ViewScaleAnimator.unmodifiableCopy(map2));
        varintEncoder = new MapEntryWriter(1);
    }

    public static int getFieldNumber(FieldDescriptor2 fieldDefinition) {
        ProtoField annotation = fieldDefinition.getAnnotation(ProtoField.class);
        // Every tagged write needs a field number, so a descriptor without ProtoField stops
        // encoding with EncodingException.
        if (annotation != null) { return ((ProtoFieldBuilder.Value) annotation).tag; }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ResponseSink add(FieldDescriptor2 fieldName, Object value) throws IOException {
        // add, addInt and addLong skip defaults, so null, empty text or bytes, and zero numbers
        // produce no bytes at all.
        encodeValue(fieldName, value, true);
        return this;
    }

    public final void encodeInt32(FieldDescriptor2 fieldDefinition, int value, boolean z) throws IOException {
        // With z set, a zero writes nothing, not even the tag.
        if (z && value == 0) {
            return;
        }
        ProtoField annotation = fieldDefinition.getAnnotation(ProtoField.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtoFieldBuilder.Value fieldConfig = (ProtoFieldBuilder.Value) annotation;
        int tag = fieldConfig.tag;
        switch (fieldConfig.intEncoding) {
            case DEFAULT:
                // Wire type 0 (varint) leaves the low three bits clear; e.g. tag 1 writes 0x08
                // before the value.
                writeVarint32(tag << 3);
                writeVarint32(value);
                break;
            case SIGNED:
                // ZigZag encoding
                writeVarint32(tag << 3);
                // Example: -1 gives (-1) ^ (-2) = 1, and 1 gives 0 ^ 2 = 2, so small values of
                // either sign stay one byte.
                writeVarint32((value >> 31) ^ (value << 1));
                break;
            case FIXED:
                // Wire type 5 announces four little-endian bytes.
                writeVarint32((tag << 3) | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
            default:
                break;
        }
    }

    public final void encodeInt64(FieldDescriptor2 fieldDefinition, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        ProtoField annotation = fieldDefinition.getAnnotation(ProtoField.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtoFieldBuilder.Value fieldConfig = (ProtoFieldBuilder.Value) annotation;
        int tag = fieldConfig.tag;
        switch (fieldConfig.intEncoding) {
            case DEFAULT:
                writeVarint32(tag << 3);
                writeVarint64(j);
                break;
            case SIGNED:
                // ZigZag encoding
                writeVarint32(tag << 3);
                writeVarint64((j >> 63) ^ (j << 1));
                break;
            case FIXED:
                // Wire type 1 announces eight little-endian bytes.
                writeVarint32((tag << 3) | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                break;
            default:
                break;
        }
    }

    @Override
    public final ResponseSink addInt(FieldDescriptor2 fieldDefinition, int i) throws IOException {
        encodeInt32(fieldDefinition, i, true);
        return this;
    }

    @Override
    public final ResponseSink addLong(FieldDescriptor2 fieldDescriptor, long j) throws IOException {
        encodeInt64(fieldDescriptor, j, true);
        return this;
    }

    public final void encodeValue(FieldDescriptor2 fieldDefinition, Object obj, boolean z) throws IOException {
        int i;
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDefinition) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            output.write(bytes);
        } else if (obj instanceof Collection) {
            // Each element is written under the same field number with z false, so zero elements
            // are still written and keep their position.
            for (Object encodeValue : (Collection) obj) {
                encodeValue(fieldDefinition, encodeValue, false);
            }
        } else {
            if (obj instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(varintEncoder, fieldDefinition, entry, false);
                }
            } else if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                // -0.0 compares equal to 0.0, so it is skipped as well when defaults are skipped.
                if (!z || doubleValue != 0.0d) {
                    writeVarint32((getFieldNumber(fieldDefinition) << 3) | 1);
                    output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                }
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    writeVarint32((getFieldNumber(fieldDefinition) << 3) | 5);
                    output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                // Any other Number, Integer included, is widened to long and written through the
                // 64-bit path.
                encodeInt64(fieldDefinition, ((Number) obj).longValue(), z);
            } else if (obj instanceof Boolean) {
                if (((Boolean) obj).booleanValue()) {
                    i = 1;
                } else {
                        i = 0;
                }
                encodeInt32(fieldDefinition, i, z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (z) {
                    if (bArr.length == 0) {
                        return;
                    }
                }
                writeVarint32((getFieldNumber(fieldDefinition) << 3) | 2);
                writeVarint32(bArr.length);
                output.write(bArr);
            } else {
                ObjectWriter objectEncoder = objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDefinition, obj, z);
                } else {
                    Class<?> cls = obj.getClass();
                    ValueWriter valueEncoder = valueEncoders.get(cls);
                    if (valueEncoder != null) {
                        FieldValueContext context = valueContext;
                        // encoded is cleared, and field and skipDefaults are set for this call,
                        // before the value writer runs.
                        context.encoded = false;
                        context.field = fieldDefinition;
                        context.skipDefaults = z;
                        valueEncoder.encode(obj, context);
                    } else if (obj instanceof ProtoEnum) {
                        // ProtoEnum numbers and plain enum ordinals always pass true, so a value
                        // of 0 is left out whatever z says.
                        encodeInt32(fieldDefinition, ((ProtoEnum) obj).getNumber(), true);
                    } else if (obj instanceof Enum) {
                        encodeInt32(fieldDefinition, ((Enum) obj).ordinal(), true);
                    } else {
                        encodeNested(fallbackEncoder, fieldDefinition, obj, z);
                    }
                }
            }
        }
    }

    /**
     * Writes obj as a length-delimited record: the tag with wire type 2, the byte length as a
     * varint, then the encoded bytes. objectEncoder runs twice on the same object, so both runs
     * must produce the same bytes or the length will not match.
     */
    public final void encodeNested(ObjectWriter objectEncoder, FieldDescriptor2 fieldDefinition, Object obj, boolean z) throws IOException {
        // The value is encoded once into a counting stream to learn its length, then written for real.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.byteCount = 0L;
        long j;
        try {
            OutputStream outputStream = this.output;
            // While swapped, every write the nested writer makes lands in the counting stream;
            // finally restores the real stream even when encoding throws.
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            j = countingOutputStream.byteCount;
        } catch (Throwable th3) {
            try {
                countingOutputStream.close();
            } catch (Throwable th4) {
                th3.addSuppressed(th4);
            }
            throw th3;
        }
        countingOutputStream.close();
        // With z set, an object whose encoding is empty is left out entirely.
        if (z && j == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDefinition) << 3) | 2);
        writeVarint64(j);
        objectEncoder.encode(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Sends seven bits at a time, lowest first, with the high bit set while more bytes follow;
        // e.g. 300 writes 0xAC then 0x02. Because the shift is unsigned, a negative value ends
        // after five bytes.
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme for longs; a negative value takes ten bytes.
        while ((j & -128) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }
}
