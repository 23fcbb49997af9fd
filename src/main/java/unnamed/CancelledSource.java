/*
 * Queued task that cancels one stream of a MultiplexedConnection. It discards byteCount bytes from
 * source, sends a CANCEL reset for streamId, then drops the stream from the connection's pending
 * pushes. It returns -1 both on success and on IOException.
 */
package unnamed;

import java.io.IOException;

public final class CancelledSource extends QueuedTask {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final ByteWriter source;
    public final int byteCount;

    public CancelledSource(String str, MultiplexedConnection connection, int streamId, ByteWriter source, int pruneToByteCount, boolean flag) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = pruneToByteCount;
    }

    @Override
    public final long discardAndCancel() {
        try {
            GeneralUtils unused = this.connection.pushObserver;
            ByteWriter source = this.source;
            // Bytes are skipped before the reset is written, so an IOException from skip also
            // prevents the reset and the pendingPushes removal.
            source.skip((long) this.byteCount);
            this.connection.frameWriter.resetStream(this.streamId, StreamErrorCode.CANCEL);
            MultiplexedConnection connection = this.connection;
            // pendingPushes is guarded by the connection's own monitor, so removal holds that
            // lock.
            synchronized (connection) {

                // The cast selects the remove(Object) overload, so streamId is matched as a value
                // rather than used as an index.
                connection.pendingPushes.remove((Object) this.streamId);
            }
            return -1L;
        } catch (IOException e) {
            return -1L;
        }
    }
}
