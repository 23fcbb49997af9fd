/*
 * Streaming decompressor: read pulls compressed bytes from a buffered source, inflates them into
 * the writer's tail segment and returns how many bytes it added. The source's head segment is lent
 * to the Inflater. pendingInput tracks how much of that segment the Inflater still holds, so the
 * source is skipped by exactly what was consumed. close ends the Inflater and then closes the
 * source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteStreamSource {
    /**
     * Bytes last handed to the Inflater that it has not consumed yet; zero means it holds none
     * from the source.
     */
    public int pendingInput;
    public boolean closed;
    public final BufferedStreamSource source;
    public final Inflater inflater;

    public InflaterSource(RealBufferedStreamSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        // Repeat calls return here, so end and the source close run only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        // Set before the source is closed, so a failing source close still leaves this marked
        // closed.
        this.closed = true;
        this.source.close();
    }

    @Override
    public final StreamTimeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(long byteCount, ByteWriter byteWriter) {
        try {
            Intrinsics.f("sink", byteWriter);
            // A negative byteCount skips the loop and throws IllegalArgumentException below.
            // Otherwise each pass inflates once, then returns a count, returns -1 at stream end,
            // or loops to feed more input.
            while (byteCount >= 0L) {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                BufferedStreamSource source = this.source;
                Inflater inflater = this.inflater;
                long bytesInflated;
                if (byteCount != 0L) {
                    try {
                        ByteSegment tail = byteWriter.writableSegment(1);
                        // A segment holds 8192 bytes, so a tail with limit 8000 and a byteCount of
                        // 1000 reads at most 192 bytes.
                        int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                        // New input is given only after the Inflater has used up the last batch,
                        // and then it is the whole head segment.
                        if (inflater.needsInput() && !source.exhausted()) {
                            ByteSegment head = source.buffer().head;
                            Intrinsics.c(head);
                            int limit = head.limit;
                            int pos = head.pos;
                            int count = this.pendingInput = limit - pos;
                            inflater.setInput(head.data, pos, count);
                        }
                        int inflate = inflater.inflate(tail.data, tail.limit, toRead);
                        int pending = this.pendingInput;
                        if (pending != 0) {
                            // Example: 100 bytes given and 30 left means 70 are skipped from the
                            // source and pendingInput becomes 30. The next pass reuses those 30
                            // bytes without calling setInput.
                            int consumed = pending - inflater.getRemaining();
                            this.pendingInput -= consumed;
                            source.skip(consumed);
                        }
                        if (inflate > 0) {
                            tail.limit += inflate;
                            long size = byteWriter.size;
                            bytesInflated = inflate;
                            byteWriter.size = size + bytesInflated;
                        } else {
                            // If nothing was inflated into a segment that is still empty, it is
                            // unlinked and returned to the pool, so the writer keeps no empty
                            // tail.
                            if (tail.pos == tail.limit) {
                                byteWriter.head = tail.pop();
                                ByteSegmentPool.recycle(tail);
                            }
                            bytesInflated = 0L;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                } else {
                    bytesInflated = 0L;
                }
                if (bytesInflated > 0L) {
                    return bytesInflated;
                }
                // With no output, a finished stream or one waiting for a dictionary ends reading
                // with -1.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                // More input is needed but none will come, so the compressed data was cut short.
                if (source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            String message = "byteCount < 0: " + byteCount;
            throw new IllegalArgumentException(message.toString());
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as the IOException above, unchecked, because read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
