/*
 * Coroutine whose handleError passes each error, with the inherited context, to
 * ExceptionHandlers.handle and then returns true.
 */
package unnamed;

public class ErrorLoggingTask extends CoroutineBase<UnitResult> {

    public ErrorLoggingTask(Events callback, boolean recursive) {
        super(callback, recursive);
    }

    @Override
    public final boolean handleError(Throwable error) {
        ExceptionHandlers.handle(context, error);
        return true;
    }
}
