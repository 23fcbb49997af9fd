/*
 * Turns the chunk objects read by a parser into one continuous byte stream. To find each chunk,
 * nextChunk reads a tag from the parser's input and hands it to parseObject. End of input or a
 * null object ends the sequence, and any object that is not a chunk raises an IOException. Both
 * read methods open the first chunk lazily, drain that chunk's stream, and move to the next chunk
 * each time the current one reports end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that reads the contents of the chunks supplied by a parser one after another.
 */
public final class ChunkedInputStream extends InputStream {
    /**
     * Cleared once the first chunk is opened. After that, a null currentStream means the chunks
     * are used up, and reads return -1 without touching the parser again.
     */
    public boolean moreChunks = true;
    public InputStream currentStream;
    public final StreamParser chunkSource;

    public ChunkedInputStream(final StreamParser chunkSource) {
        this.chunkSource = chunkSource;
    }

    public final StreamChunk nextChunk() throws IOException {
        final StreamParser source = chunkSource;
        final int tag = source.input.read();
        final ValueSupplier content;
        if (tag < 0) {
            content = null;
        } else {
            content = source.parseObject(tag);
        }

        // A negative tag and a null parse result both mean there are no more chunks.
        if (content == null) {
            return null;
        }
        
        if (content instanceof StreamChunk) {
            return (StreamChunk) content;
        } else {
            throw new IOException("unknown object encountered: " + content.getClass());
        }
    }

    @Override
    public int read() throws IOException {
        if (currentStream == null) {
            if (!moreChunks) {
                return -1;
            }
            
            final StreamChunk chunk = nextChunk();
            if (chunk == null) {
                return -1;
            }
            
            moreChunks = false;
            currentStream = chunk.getStream();
        }

        for (;;) {
            final int readValue = currentStream.read();

            if (readValue >= 0) {
                return readValue;
            }
            
            // try again
            final StreamChunk chunk = nextChunk();
            // A drained chunk moves the loop on to the next chunk instead of ending the stream, so
            // empty chunks are skipped.
            if (chunk == null) {
                currentStream = null;
                return -1;
            }
            currentStream = chunk.getStream();
        }
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        if (currentStream == null) {
            if (!moreChunks) {
                return -1;
            }
            
            final StreamChunk chunk = nextChunk();
            if (chunk == null) {
                return -1;
            }
            
            moreChunks = false;
            currentStream = chunk.getStream();
        }

        int total = 0;
        for (;;) {
            // Reads into the unfilled tail of the caller's range. Short reads keep the loop going,
            // so the call returns only when len bytes are filled or the chunks run out. With len
            // 0, the first read returns 0 and total equals len at once.
            final int readValue = currentStream.read(b, off + total, len - total);
            if (readValue >= 0) {
                total += readValue;
                if (total == len) {
                    return total;
                }
            } else {
                // try again
                final StreamChunk chunk = nextChunk();
                if (chunk == null) {
                    currentStream = null;
                    // Bytes already copied are still returned. For example, 5 bytes followed by
                    // the end of the chunks gives 5, and the next call gives -1.
                    return total >= 1 ? total : -1;
                }
    
                currentStream = chunk.getStream();
            }
        }
    }
}
