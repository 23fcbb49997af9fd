/*
 * Static helpers write an object to an in-memory byte array with SERIALIZER and read it back from
 * one; the byte format is whatever SERIALIZER produces.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Turns objects into bytes and back with the app's serializer, so state that holds protocol
 * objects (which are not Serializable) can be put into a Bundle.
 */
public final class Serialization {

    /**
     * A single shared instance used by both methods.
     */
    public static final Serializer SERIALIZER = new ParserFactory();

    private Serialization() {
    }

    public static byte[] serialize(Object object) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        SERIALIZER.serialize(stream, object);
        return stream.toByteArray();
    }

    public static <T> T deserialize(byte[] bytes) {
        // The cast is unchecked, so a wrong T surfaces as ClassCastException where the result is
        // used, not here.
        return (T) SERIALIZER.deserialize(new ByteArrayInputStream(bytes));
    }
}
