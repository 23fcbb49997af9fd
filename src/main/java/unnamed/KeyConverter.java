/*
 * Round-trips a Key through ObjectOutputStream and ObjectInputStream, so only keys whose class is
 * Serializable, and loadable when read back, can pass.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;

/**
 * Turns a key into bytes and back (Java serialization of the key object).
 */
public final class KeyConverter {
    public byte[] serializeKey(Key key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(key);
            // Closing flushes the object stream's buffered bytes before the array is read out.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new KeyStoreException2("Unable to serialize key", e);
        }
    }

    public Key deserializeKey(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return (Key) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new KeyStoreException2("Unable to deserialize key", e);
        }
    }
}
