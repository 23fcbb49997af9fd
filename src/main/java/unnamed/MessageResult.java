/*
 * Immutable record of one execution, holding the request, result, error and success flag.
 * succeeded is passed in by the creator rather than derived from result or error.
 */
package unnamed;

/**
 * The outcome of one execution of a request: its result or its error.
 */
public final class MessageResult<I, O> {
    public final I request;
    public final O result;
    public final Throwable error;
    public final boolean succeeded;

    public MessageResult(I request, O result, Throwable error, boolean succeeded) {
        this.request = request;
        this.result = result;
        this.error = error;
        this.succeeded = succeeded;
    }
}
