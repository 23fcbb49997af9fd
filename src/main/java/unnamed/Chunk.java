package unnamed;

public final class Chunk extends CloseableResource {

    public final long offset;

    public final DataWriter source;

    public Chunk(long offset, ByteWriter source) {
        super(0);
        this.offset = offset;
        this.source = source;
    }

    @Override
    public final long getLength() {
        return this.offset;
    }

    @Override
    public final DataWriter getResource() {
        return this.source;
    }

}
