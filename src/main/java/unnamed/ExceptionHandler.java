package unnamed;

/**
 * Coroutine exception handler that reports a failure through the presenter's scope.
 */
public final class ExceptionHandler extends ContextElementBase implements ErrorHandlerElement {
    public final ScopedPresenter presenter;

    public ExceptionHandler(ScopedPresenter presenter) {
        super(ErrorHandlerElement.Key.INSTANCE);
        this.presenter = presenter;
    }

    @Override
    public void onError(Events events, Throwable th) {
        // Reports the error in a new coroutine instead of on the thread that failed.
        ScopeLaunchers.launchFrom(presenter, new ErrorReportingBlock(presenter, th, null));
    }
}
