/*
 * Holds a session config and listener together with two futures, one for initialization and one
 * for release. Each future is created from a tagged callback that points back at this request. The
 * completer fields start null and must be assigned before completeRelease runs, which asserts the
 * release future is not yet done and then completes it with null.
 */
package unnamed;

public final class SessionRequest implements RequestHandle {
    public final FutureAdapter.AdapterFuture initFuture;
    public final FutureAdapter.AdapterFuture releaseFuture;
    public FutureAdapter.ResultCallback<Void> initCompleter;
    public FutureAdapter.ResultCallback<Void> releaseCompleter;
    public final SessionConfig sessionConfig;
    public final SessionConfig.Listener listener;
    public PendingFuture<Void> terminationFuture;
    public boolean released = false;

    public SessionRequest(SessionConfig sessionConfig, SessionConfig.Listener listener) {
        this.sessionConfig = sessionConfig;
        this.listener = listener;
        this.initFuture = FutureAdapter.create(new TaggedResolver(3, this));
        this.releaseFuture = FutureAdapter.create(new TaggedCallback(4, this));
    }

    public final void completeRelease() {
        Assertions.checkState("The callback can only complete once.", !this.releaseFuture.delegate.isDone());
        this.releaseCompleter.set(null);
    }
}
