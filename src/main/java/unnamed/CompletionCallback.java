/*
 * Settles an async result when a task ends: success, or any failure other than
 * TaskFuture.CancelledException, sets the completer to null, while a cancellation calls
 * cancel(false) on the future. Each call's boolean result is passed to ResultChecks.checkResult.
 */
package unnamed;

public final class CompletionCallback implements CacheEvictor {

    @Override
    public final void onFailure(Throwable throwable) {
        if (throwable instanceof TaskFuture.CancelledException) {
            ResultChecks.checkResult(null, future.cancel(false));
        } else {
            ResultChecks.checkResult(null, completer.set(null));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ResultChecks.checkResult(null, completer.set(null));
    }

    public final AsyncResultHelper.AsyncResultSource completer;
    public final PendingFuture future;

    public CompletionCallback(AsyncResultHelper.AsyncResultSource completer, AsyncResultHelper.CompleterFuture future) {
        this.completer = completer;
        this.future = future;
    }

}
