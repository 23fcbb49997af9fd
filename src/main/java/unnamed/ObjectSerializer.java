/*
 * Writes and reads one object per call with standard Java object streams laid over the caller's
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Java serialization of Serializable objects.
 */
public final class ObjectSerializer implements StreamSerializer {
    @Override
    public void write(OutputStream stream, Object source) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(stream);
        out.writeObject(source);
        // Flushing pushes the bytes to the caller's stream without closing it, so the caller still
        // owns that stream.
        out.flush();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T read(InputStream stream) throws IOException {
        try {
            // Each call opens a new object stream that expects its own header, so one read matches
            // one write call; a wrong target type fails later, at the caller's assignment.
            return (T) new ObjectInputStream(stream).readObject();
        } catch (ClassNotFoundException e) {
            // Wrapping keeps callers down to one exception type.
            throw new IOException(e);
        }
    }
}
