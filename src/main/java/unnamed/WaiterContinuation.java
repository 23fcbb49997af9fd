/*
 * Adapts a cancellable continuation waiting for a channel result to the Waiter interface, passing
 * each cancellation registration for a segment slot straight to the continuation. The
 * constructor's unchecked cast only narrows the generic type.
 */
package unnamed;

public final class WaiterContinuation<E> implements Waiter {
    public final CancellableContinuation<ChannelResult<? extends E>> continuation;

    public WaiterContinuation(CancellableContinuation<? super ChannelResult<? extends E>> continuation) {
        this.continuation = (CancellableContinuation<ChannelResult<? extends E>>) (CancellableContinuation) continuation;
    }

    @Override
    public final void onCancellation(Segment2<?> segment, int i) {
        continuation.invokeOnCancellation(segment, i);
    }
}
