/*
 * Closeable resource wrapping an okio buffer together with a long value that getLength reports.
 */
package unnamed;

public final class Chunk extends CloseableResource {

    public final long offset;

    public final okio.BufferedSource source;

    public Chunk(long offset, okio.Buffer source) {
        super(0);
        this.offset = offset;
        this.source = source;
    }

    @Override
    public final long getLength() {
        return this.offset;
    }

    @Override
    public final okio.BufferedSource getResource() {
        return this.source;
    }

}
