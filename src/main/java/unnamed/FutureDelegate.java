/*
 * Supplies the pending-state description for a ResolvableFuture by reading its completer through
 * the weak reference, so describing the future never keeps the completer alive.
 */
package unnamed;

/**
 * Backing future of {@link AsyncResultHelper.ResolvableFuture}; reports the completer's tag while pending.
 */
public final class FutureDelegate extends AbstractResolvableFuture {
    public final AsyncResultHelper.ResolvableFuture owner;

    public FutureDelegate(AsyncResultHelper.ResolvableFuture owner) {
        this.owner = owner;
    }

    @Override
    public final String pendingToString() {
        final AsyncResultHelper.AsyncResultSource completer = (AsyncResultHelper.AsyncResultSource) owner.completerRef.get();
        // Null means the completer was collected; its finalizer fails the future if the future is
        // still unfinished.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + completer.tag + "]";
        }
    }
}
