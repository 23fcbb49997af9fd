/*
 * Exchanges length-framed messages over a connection that is cast to HttpRequestExecutor. Every
 * packet is a 4-byte big-endian size followed by that many bytes. A message's payload is a
 * one-byte version length, the version bytes, and then the serialized message. The input stream is
 * created on the first read by executing the request. The output buffer is created on the first
 * write and installed as the request body, so writes must precede the read that executes the
 * request. close releases the input, output and connection, ignoring any errors.
 */
package unnamed;

import com.elvonix.messaging.MessageImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.google.common.io.ByteStreams;

public final class MessageChannel implements Closeable {
    public Connection connection;
    public InputStream input;
    public ByteArrayOutputStream output;
    public int maxPacketSize;
    public Serializer serializer;
    public String version;
    public boolean ready;

    public final byte[] readPacket() throws IOException {
        InputStream stream;
        // Only stream creation is locked; the blocking reads run outside the lock.
        synchronized (this) {
            if (this.input == null) {
                this.input = ((HttpRequestExecutor) this.connection).execute();
            }
            stream = this.input;
        }
        int c1 = stream.read();
        int c2 = stream.read();
        int c3 = stream.read();
        int c4 = stream.read();
        // Each read returns -1 at end of stream, so OR-ing the four values is negative if any byte
        // is missing.
        if ((c1 | c2 | c3 | c4) < 0) {
            throw new EOFException();
        }
        // Combines the bytes in big-endian order, e.g. 00 00 01 02 gives 258.
        int size = (c1 << 24) + (c2 << 16) + (c3 << 8) + c4;
        if (size > this.maxPacketSize) {
            StringBuilder sb = new StringBuilder();
            sb.append("Packet size: '");
            sb.append(size);
            sb.append("' exceeds defined maximum: '");
            sb.append(this.maxPacketSize);
            sb.append("'. Incorrect packet or buffer overflow attack.");
            throw new IOException(sb.toString());
        }
        byte[] data = new byte[size];
        int offset = 0;
        // A single read may return fewer bytes than requested, so reading repeats until size bytes
        // are collected or the stream ends.
        while (offset < size) {
            int count = stream.read(data, offset, size - offset);
            if (count < 0) {
                throw new EOFException("Unexpected end of stream.");
            }
            offset += count;
        }
        return data;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() {
        InputStream stream = this.input;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
        OutputStream outputStream = this.output;
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e2) {
            }
        }
        Connection send = this.connection;
        if (send != null) {
            try {
                ((HttpRequestExecutor) send).close();
            } catch (NetworkException e3) {
            }
        }
    }

    /**
     * The first byte gives the version length. The version bytes are read in a loop, and a short
     * stream raises EOFException. A mismatch with expectedVersion throws only when
     * throwOnVersionMismatch is set; otherwise the message is deserialized anyway. Any exception,
     * checked ones included, is rethrown unchanged.
     */
    public static Message readMessage(ByteArrayInputStream inputStream, Serializer messageSerializer, String expectedVersion, boolean throwOnVersionMismatch) {
        try {
            int count;
            int versionSize = inputStream.read();
            byte[] data = new byte[versionSize];
            int offset = 0;
            while (offset < versionSize && (count = inputStream.read(data, offset, versionSize - offset)) >= 0) {
                offset += count;
            }
            if (offset >= data.length) {
                String actualVersion = new String(data, 0, offset);
                if (throwOnVersionMismatch && !actualVersion.equals(expectedVersion)) {
                    VersionMismatchException versionMismatchException = new VersionMismatchException("Messaging version mismatch. Local:" + expectedVersion + " Remote:" + actualVersion);
                    versionMismatchException.localVersion = expectedVersion;
                    versionMismatchException.remoteVersion = actualVersion;
                    throw versionMismatchException;
                }
                return (Message) messageSerializer.deserialize(inputStream);
            } else {
                throw new EOFException("Unexpected end of stream.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void writeMessage(MessageImpl message) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        String str = this.version;
        // The version length is written as a single byte, so the version string is limited to 255
        // characters.
        if (str.length() <= 255) {
            byte[] versionBytes = str.getBytes("utf-8");
            buffer.write(versionBytes.length);
            buffer.write(versionBytes);
            this.serializer.serialize(buffer, message);
            byte[] packet = buffer.toByteArray();
            OutputStream out;
            synchronized (this) {
                // The first write creates a buffer and installs it as both this.output and the
                // executor's request body, so every later packet accumulates in the request.
                if (this.output == null) {
                    HttpRequestExecutor httpChannel = (HttpRequestExecutor) this.connection;
                    this.output = httpChannel.requestBody = new ByteArrayOutputStream();
                }
                out = this.output;
            }
            int size = packet.length;
            // Writes size big-endian, mirroring readPacket: 258 becomes 0, 0, 1, 2.
            out.write((size >>> 24) & 255);
            out.write((size >>> 16) & 255);
            out.write((size >>> 8) & 255);
            out.write(size & 255);
            ByteStreams.copy(new ByteArrayInputStream(packet), out);
            out.flush();
            return;
        }
        throw new IllegalArgumentException("String length is greater than 255.");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
