package unnamed;

/**
 * Coroutine exception handler that only logs the throwable's message; it neither rethrows nor
 * reports it further.
 */
public final class LoggingExceptionHandler extends Entity implements ExceptionHandler2 {

    public final Dialogs delegate;

    public LoggingExceptionHandler(Dialogs delegate) {
        super(ExceptionHandler2.RegistrarKey.INSTANCE);
        this.delegate = delegate;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        delegate.getClass();
        Preconditions.checkNotNull("throwable", throwable);
        Dialogs.LOGGER.error(throwable.getMessage());
    }
}
