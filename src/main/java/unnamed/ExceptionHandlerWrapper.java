/*
 * Passes each error and its value sink straight to the wrapped handler, which getDelegate also
 * exposes.
 */
package unnamed;

public final class ExceptionHandlerWrapper extends DelegatingHandler {

    public ExceptionHandlerWrapper(final ErrorHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handle(final ValueSink context, final Object exception) {
        ((Throwable) exception).getStackTrace();
        delegate.handle(context, exception);
    }

    @Override
    public final ErrorHandler getDelegate() {
        return delegate;
    }

    public final ErrorHandler delegate;
}
