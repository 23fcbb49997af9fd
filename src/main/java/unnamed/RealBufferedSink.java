/*
 * Buffers writes in memory and forwards them to an underlying ByteSink. Each write method appends
 * to the ByteWriter buffer and then calls emitCompleteSegments. That call pushes every buffered
 * byte except a partly filled, writable tail segment, so small writes collect while full segments
 * leave at once. flush pushes everything and flushes the sink. close pushes what remains, closes
 * the sink and marks this object closed, after which writes throw IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedByteSink {

    public final ByteSink sink;

    public final ByteWriter buffer;

    /**
     * Set only by close; every write method, flush and emitCompleteSegments checks it first.
     */
    public boolean closed;

    public RealBufferedSink(ByteSink sink) {
        super();
        Preconditions.checkNotNull("sink", sink);
        this.sink = sink;
        this.buffer = new ByteWriter();
    }

    @Override
    public final BufferedByteSink writeInt(int i) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeInt(i);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedByteSink writeIntLe(int i) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeIntLe(i);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedByteSink writeUtf8(String string) {
        Preconditions.checkNotNull("string", string);
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeUtf8(string);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedByteSink writeShort(int value) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeShort(value);
            this.emitCompleteSegments();
            return this;
        }
    }

    public final BufferedByteSink emitCompleteSegments() {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            ByteWriter buf = this.buffer;
            long byteCount = buf.size;
            // For example, 10000 buffered bytes with a full 8192-byte head and an owned tail
            // holding 1808 bytes give a byteCount of 8192, and the tail stays in the buffer.
            if (buf.size == 0L) {
                byteCount = 0L;
            } else {
                Segment head = buf.head;
                Preconditions.assertNotNull(head);
                Segment tail = head.prev;
                Preconditions.assertNotNull(tail);
                // a partially filled tail segment that is still writable is kept in the buffer
                if (tail.limit < 8192 && tail.owner) {
                    byteCount -= (long) (tail.limit - tail.pos);
                }
            }

            // When only the partial tail is buffered nothing is sent, so a one-byte write waits
            // for more data, flush or close.
            if (byteCount > 0L) {
                this.sink.writeFrom(byteCount, this.buffer);
                return this;
            } else {
                return this;
            }
        }
    }

    public final BufferedByteSink writeBytes(byte[] source, int offset, int byteCount) {
        Preconditions.checkNotNull("source", source);
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeBytes(source, offset, byteCount);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            Throwable thr = null;
            // The pending bytes are written and the sink is closed in separate try blocks, so the
            // sink is closed even if the final write fails. The first failure is kept and thrown
            // after closed is set.
            try {
                ByteSink target = this.sink;
                ByteWriter pending = this.buffer;
                if (pending.size > 0L) {
                    target.writeFrom(pending.size, pending);
                }
            } catch (Throwable e) {
                thr = e;
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if (thr == null) {
                    thr = e;
                }
            }

            // Because closed is set before any rethrow, a failed close is not retried, and any
            // later close call does nothing.
            this.closed = true;
            if (thr != null) {
                throw rethrow(thr);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            ByteWriter buf = this.buffer;
            long byteCount = buf.size;
            ByteSink target = this.sink;
            // Unlike emitCompleteSegments, flush also sends the partial tail segment before
            // flushing the sink.
            if (byteCount > 0L) {
                target.writeFrom(buf.size, buf);
            }
            target.flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final void writeFrom(long byteCount, ByteWriter source) {
        Preconditions.checkNotNull("source", source);
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            // Moves byteCount bytes from source into this buffer, then emits any full segments.
            this.buffer.writeFrom(byteCount, source);
            this.emitCompleteSegments();
        }
    }

    @Override
    public final BufferedByteSink writeByteArray(byte[] source) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeBytes(source, 0, source.length);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final BufferedByteSink writeByteString(ByteString byteString) {
        Preconditions.checkNotNull("byteString", byteString);
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeByteString(byteString);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final BufferedByteSink writeDecimalLong(long value) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeDecimalLong(value);
            this.emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final int write(ByteBuffer source) {
        Preconditions.checkNotNull("source", source);
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            // Returns the number of bytes taken from the ByteBuffer as reported by the buffer, not
            // the number pushed on to the sink.
            int written = this.buffer.write(source);
            this.emitCompleteSegments();
            return written;
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable pass through unchanged. The declared return type lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;
    }
}
