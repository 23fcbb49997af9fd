/*
 * Completes an async result from a callback: failures pass straight through, and a success value
 * goes through the default transform first.
 */
package unnamed;

public final class TransformingCallback implements CacheEvictor<Object> {
    public final ValueTransform executor;
    public final AsyncResultHelper.AsyncResultSource callback;

    public TransformingCallback(AsyncResultHelper.AsyncResultSource asyncResultSource) {
        this.executor = Futures.DEFAULT_TRANSFORM;
        this.callback = asyncResultSource;
    }

    @Override
    public final void onFailure(Throwable error) {
        this.callback.setException(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        AsyncResultHelper.AsyncResultSource asyncResultSource = this.callback;
        // If the transform or set throws, the result is still completed by routing the error to
        // setException.
        try {
            asyncResultSource.set(this.executor.apply(obj));
        } catch (Throwable error) {
            asyncResultSource.setException(error);
        }
    }
}
