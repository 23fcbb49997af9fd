/*
 * A coroutine job that also acts as a message channel by forwarding each channel operation to a
 * wrapped delegate. Cancellation is the one path that touches both. cancel skips if the job has
 * already failed or is cancelling. Otherwise it supplies a default cause when none is given and
 * calls cancelChannel, which cancels the delegate first and then this job with the same cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class DelegatingChannel<E> extends BaseCoroutine<UnitValue> implements MessageChannel<E> {
    /**
     * Wrapped channel that receives every forwarded call; cancellation reaches it only through
     * cancelChannel.
     */
    public final MessageChannel<E> delegate;

    public DelegatingChannel(JobContext associationsRoot, ChannelImpl associations) {
        super(associationsRoot, true);
        this.delegate = associations;
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object stateFr = getState();
        // No-op once the job has failed or is already cancelling, so a later cancel does not
        // override that outcome.
        if ((stateFr instanceof FailedState) || ((stateFr instanceof JobBase.FinishingState) && ((JobBase.FinishingState) stateFr).isCancelling())) {
            return;
        }

        // A null cause is replaced by a job-cancellation exception that carries this job's
        // cancellation message and names this job as its source.
        if (cause == null) {
            cause = new JobCancelledException(cancellationMessage(), null, this);
        }

        cancelChannel(cause);
    }

    @Override
    public final Object awaitHasNext(SuspendCallback<? super ChannelValue<? extends E>> continuation) {
        Object obj = this.delegate.awaitHasNext(continuation);
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        return obj;
    }

    @Override
    public final boolean close(Throwable th) {
        return this.delegate.close(th);
    }

    @Override
    public final void invokeOnClose(ProxyFunction proxyFunction) {
        this.delegate.invokeOnClose(proxyFunction);
    }

    @Override
    public final MessageIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final Object select(IndexedItem indexedValue, SelectContinuation function3) {
        return this.delegate.select(indexedValue, function3);
    }

    @Override
    public final Object poll() {
        return this.delegate.poll();
    }

    @Override
    public final Object offer(E obj) {
        return this.delegate.offer(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    /**
     * Shared by cancel and any direct caller, so the delegate and the job always receive one
     * identical cause.
     */
    @Override
    public final void cancelChannel(CancellationException cause) {
        this.delegate.cancel(cause);
        cancelJob(cause);
    }
}
