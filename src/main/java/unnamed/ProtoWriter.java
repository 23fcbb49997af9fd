/*
 * Encodes objects into protobuf wire format on the current out stream. Each field's number and
 * integer encoding come from the ProtobufTagAnnotation registered on its FieldDescriptor2.
 * encodeValue dispatches on runtime type: strings, collections, maps, floating and integral
 * numbers, booleans and byte arrays first, then registered object encoders, then value encoders,
 * then IntEncodable and enums, and finally the fallback encoder. Nested messages are encoded
 * twice, once into a CountingOutputStream to learn their length and then for real after the length
 * prefix; this relies on out being swapped and restored between the two passes. The boolean flag z
 * drops zero or empty values.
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
import java.util.Iterator;
import java.util.Map;

public final class ProtoWriter implements ObjectEncoderContext {
    public static final FieldDescriptor2 KEY_TAG;
    public static final FieldDescriptor2 VALUE_TAG;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public final TypedListener2<Object> fallbackEncoder;
    public OutputStream out;
    public final Map<Class<?>, TypedListener2<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ValueContext valueContext = new ValueContext(this);
    public static final Charset UTF8 = Charset.forName("UTF-8");

    static {
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(1, RegistrationStrategy.DEFAULT);
        HashMap hashMap = new HashMap();
        hashMap.put(Registrable.class, protobufTagAnnotation);
        KEY_TAG = new FieldDescriptor2("key", ViewScaleAnimator.unmodifiableCopy(hashMap));
        ProtobufTagAnnotation protobufTagAnnotation2 = new ProtobufTagAnnotation(2, RegistrationStrategy.DEFAULT);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Registrable.class, protobufTagAnnotation2);
        VALUE_TAG = new FieldDescriptor2("value", ViewScaleAnimator.unmodifiableCopy(hashMap2));
        MAP_ENTRY_ENCODER = MapEntryEncoder.INSTANCE;
    }

    public ProtoWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, TypedListener2 typedListener2) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = typedListener2;
    }

    /**
     * Reads the field number from the annotation; a descriptor without one cannot be written and
     * throws EncodingException.
     */
    public static int fieldNumber(FieldDescriptor2 fieldDescriptor2) {
        Registrable registrable = fieldDescriptor2.getAnnotation(Registrable.class);
        if (registrable != null) {
            return ((ProtobufTagAnnotation) registrable).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor2 fieldDescriptor2, Object obj) throws IOException {
        // The public add methods pass true for skipping, so zero, empty and zero-length nested
        // values are left out.
        encodeValue(fieldDescriptor2, obj, true);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addInt(FieldDescriptor2 fieldDescriptor2, int i) throws IOException {
        encodeInt(fieldDescriptor2, i, true);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addLong(FieldDescriptor2 fieldDescriptor2, long j) throws IOException {
        encodeLong(fieldDescriptor2, j, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor2 fieldDescriptor2, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Registrable registrable = fieldDescriptor2.getAnnotation(Registrable.class);
        if (registrable != null) {
            ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) registrable;
            // The low three bits of the key carry the wire type. Ordinals 0 and 1 use varint type
            // 0, and ordinal 2 uses fixed 32-bit type 5.
            switch (protobufTagAnnotation.intEncoding.ordinal()) {
                case 0:
                    writeVarint32(protobufTagAnnotation.tag << 3);
                    writeVarint32(i);
                    return;
                case 1:
                    writeVarint32(protobufTagAnnotation.tag << 3);
                    // ZigZag mapping keeps small negatives short: for i = -1, (i >> 31) is -1 and
                    // i + i is -2, and -1 ^ -2 gives 1; for i = 1 the result is 0 ^ 2 = 2.
                    writeVarint32((i >> 31) ^ (i + i));
                    return;
                case 2:
                    // Wire type 5 is 32-bit fixed, so field 1 gives key 1 << 3 | 5 = 13, followed
                    // by four little-endian bytes.
                    writeVarint32((protobufTagAnnotation.tag << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                    return;
                default:
                    return;
            }
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeLong(FieldDescriptor2 fieldDescriptor2, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        Registrable registrable = fieldDescriptor2.getAnnotation(Registrable.class);
        if (registrable != null) {
            ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) registrable;
            switch (protobufTagAnnotation.intEncoding.ordinal()) {
                case 0:
                    // The key still goes through writeVarint32 because a field key fits in an int;
                    // only the value needs 64 bits.
                    writeVarint32(protobufTagAnnotation.tag << 3);
                    writeVarint64(j);
                    return;
                case 1:
                    writeVarint32(protobufTagAnnotation.tag << 3);
                    // 64-bit ZigZag: for j = -3, (j >> 63) is -1 and j + j is -6, and -1 ^ -6
                    // gives 5.
                    writeVarint64((j >> 63) ^ (j + j));
                    return;
                case 2:
                    // Wire type 1 is 64-bit fixed: for field 1 the key is 9, followed by eight
                    // little-endian bytes.
                    writeVarint32((protobufTagAnnotation.tag << 3) | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                    return;
                default:
                    return;
            }
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeValue(FieldDescriptor2 fieldDescriptor2, Object obj, boolean z) throws IOException {
        // Null writes nothing whether or not skipping is on.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // A string is length-delimited (wire type 2), with the prefix counting UTF-8 bytes
            // rather than chars; for example "é" has length 2.
            writeVarint32((fieldNumber(fieldDescriptor2) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Collection elements are written as repeated entries of the same field with skipping
            // off, so zero elements still appear; an empty collection writes nothing.
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeValue(fieldDescriptor2, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                // Each map entry is written as a nested message under the same field through
                // MAP_ENTRY_ENCODER, with skipping off.
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor2, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            // Since -0.0 == 0.0, a negative zero is also skipped when z is true.
            if (!z || doubleValue != 0.0d) {
                writeVarint32((fieldNumber(fieldDescriptor2) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return;
            }
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!z || floatValue != 0.0f) {
                writeVarint32((fieldNumber(fieldDescriptor2) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            return;
        }
        // Double and Float are tested first because longValue would truncate them; any other
        // Number is written through encodeLong using the field's integer encoding.
        if (obj instanceof Number) {
            encodeLong(fieldDescriptor2, ((Number) obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor2, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarint32((fieldNumber(fieldDescriptor2) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match. Object encoders win over value encoders.
        TypedListener2<?> typedListener2 = this.objectEncoders.get(obj.getClass());
        if (typedListener2 != null) {
            encodeNested(typedListener2, fieldDescriptor2, obj, z);
            return;
        }
        ValueEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // One ValueContext is shared for the writer's lifetime, so its fields are reset before
            // every use.
            ValueContext valueContext = this.valueContext;
            valueContext.nested = false;
            valueContext.field = fieldDescriptor2;
            valueContext.skipDefault = z;
            valueEncoder.encode(obj, valueContext);
            return;
        }
        if (obj instanceof IntEncodable) {
            // Both branches pass true for skipping, so a value of 0, such as the first enum
            // constant, writes nothing even when z is false.
            encodeInt(fieldDescriptor2, ((IntEncodable) obj).getNumber(), true);
        } else {
            if (obj instanceof Enum) {
                encodeInt(fieldDescriptor2, ((Enum) obj).ordinal(), true);
                return;
            }
            encodeNested(this.fallbackEncoder, fieldDescriptor2, obj, z);
        }
    }

    /**
     * Writes a top-level message with no key or length prefix by handing it to the encoder
     * registered for ProtoMessage.
     */
    public final void encodeMessage(ProtoMessage message) throws IOException {
        TypedListener2 encoder = this.objectEncoders.get(ProtoMessage.class);
        if (encoder == null) {
            String className = String.valueOf(ProtoMessage.class);
            // 15 is the length of "No encoder for ", so the builder is sized to the whole message.
            int capacity = className.length() + 15;
            String errorMessage = StringBuilderHelper.append(new StringBuilder(capacity), "No encoder for ", className);
            throw new EncodingException(errorMessage);
        }
        encoder.encode(message, this);
    }

    public final void encodeNested(TypedListener2 typedListener2, FieldDescriptor2 fieldDescriptor2, Object obj, boolean z) throws IOException {
        long j;
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        try {
            OutputStream outputStream = this.out;
            // First pass: out points at a counting stream so the encoder's output is only
            // measured, not written.
            this.out = countingOutputStream;
            try {
                typedListener2.encode(obj, this);
                this.out = outputStream;
                j = countingOutputStream.count;
            } catch (Throwable th) {
                // out is restored even when the encoder throws, so the writer is not left pointing
                // at the counting stream.
                this.out = outputStream;
                throw th;
            }
        } catch (Throwable th2) {
            try {
                countingOutputStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        countingOutputStream.close();
        // An empty nested message is skipped only when z is true; inside collections and maps it
        // is still written as a key plus a zero length.
        if (z && j == 0) {
            return;
        }
        writeVarint32((fieldNumber(fieldDescriptor2) << 3) | 2);
        writeVarint64(j);
        // Second pass writes the body for real, so the encoder must produce the same number of
        // bytes both times for the length prefix to stay correct.
        typedListener2.encode(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Seven bits are written per byte, low group first, with the high bit marking that more
        // follow; for example 300 becomes 0xAC 0x02. The unsigned shift makes a negative int end
        // after five bytes.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme for longs; a negative long takes ten bytes.
        while ((j & (-128)) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
