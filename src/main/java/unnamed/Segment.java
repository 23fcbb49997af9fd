package unnamed;

/**
 * A part of a byte buffer that can be shared with other segments and linked into a circular list.
 */
public final class Segment {

    /**
     * Bytes from pos up to limit are readable; owned segments hold 8192 bytes.
     */
    public final byte[] data;

    /**
     * The next byte of application data byte to read in this segment.
     */
    public int pos;

    /**
     * The first byte of available data ready to be written to.
     */
    public int limit;


    /**
     * Only an owner may be written into; a shared segment's bytes are also read by others, so they
     * can't move.
     */
    public final boolean owner;

    public boolean shared;

    /**
     * Next segment in a circularly-linked list.
     */
    public Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    public Segment prev;

    public Segment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }


    public Segment(byte[] data, int pos, int limit, boolean shared) {
        NullChecks.checkParameterNotNull("data", data);
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        owner = false;
    }

    /**
     * Removes this segment from the list and returns its successor, or null if the list is now empty.
     */
    public final Segment pop() {
        Segment next = this.next;
        // A segment linked to itself is alone, so null tells the caller the list is now empty.
        if (next == this) next = null;

        Segment prev = this.prev;
        NullChecks.checkNotNull(prev);
        prev.next = this.next;
        Segment thisNext = this.next;
        NullChecks.checkNotNull(thisNext);
        thisNext.prev = this.prev;
        this.next = null;
        this.prev = null;

        return next;
    }

    /**
     * Adds {@code segment} immediately after this segment in the list.
     */
    public final void push(Segment segment) {
        NullChecks.checkParameterNotNull("segment", segment);
        // This segment must already be linked; a null next throws.
        segment.prev = this;
        segment.next = this.next;
        Segment sNext = this.next;
        NullChecks.checkNotNull(sNext);
        sNext.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        // The original is marked shared too, since both now view the same array; the copy is never
        // an owner.
        shared = true;
        int pos = this.pos;
        int limit = this.limit;
        byte[] sharedData = this.data;
        return new Segment(sharedData, pos, limit, true);
    }

    public final void writeTo(Segment sink, int byteCount) {
        NullChecks.checkParameterNotNull("sink", sink);
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        } else {
            int limit = sink.limit;
            // If the write won't fit after limit, readable bytes shift to the front first.
            // Example: pos 8000, limit 8100, 200 bytes: 100 bytes move to 0, and the write ends at
            // 300.
            if (limit + byteCount > 8192) {
                // A shared sink can't shift because other segments read its bytes in place.
                if (sink.shared) {
                    throw new IllegalArgumentException();
                } else {
                    int pos = sink.pos;
                    if (limit + byteCount - pos > 8192) {
                        throw new IllegalArgumentException();
                    } else {
                        byte[] sinkData = sink.data;
                        ParameterUtils.copyBytes(0, pos, limit, sinkData, sinkData);
                        sink.limit -= sink.pos;
                        sink.pos = 0;

                    }
                }
            }

            limit = sink.limit;
            int pos = this.pos;
            // Callers must ensure this segment holds byteCount readable bytes; it isn't checked
            // here.
            ParameterUtils.copyBytes(limit, pos, pos + byteCount, this.data, sink.data);
            sink.limit += byteCount;
            this.pos += byteCount;

        }
    }
}
