/*
 * Defines a cancellable listener told of each stage of one request, from start to finish; errors
 * also receive the failed request, and success receives the response.
 */
package unnamed;

/**
 * Send listener whose callbacks also receive the context object the request was sent for.
 *
 * @param <C> the context object related to sender.
 * @param <I> the type of request message.
 * @param <O> the type of response message.
 */
public interface WeakSendListener<C, I, O> {

    void cancel();

    boolean isCancelled();

    void onCancel(C contextObject);

    void onError(C contextObject, I message, Throwable error);

    void onFinish(C contextObject, boolean cancelled);

    void onStart(C contextObject);

    void onSuccess(C contextObject, O message);
}
