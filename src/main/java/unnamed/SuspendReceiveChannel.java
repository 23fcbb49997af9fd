/*
 * receiveSuspend loops over the completion state: a completed state returns its value and a failed
 * state rethrows its cause. An incomplete state that can be started gets a cancellable
 * continuation, resumed when completion happens, and its result is returned.
 */
package unnamed;

/**
 * Waits for completion and returns the result, or throws the failure it completed with.
 */
public class SuspendReceiveChannel<E> extends Completion<E> implements DeferredValue<E> {

    public final Object receiveSuspend(Continuation<? super E> frame) {
        E state;
        while (true) {
            state = (E) getState();

            // The state is already final, so no suspension is needed.
            if (!(state instanceof IncompleteState)) {
                if (!(state instanceof FailedState)) {
                    state = (E) B9.s(state);
                    break;
                }
                throw sneakyThrow(((FailedState) state).cause);
            } else if (startInternal(state) >= 0) {
                CancellableTask.AwaitTask cancellableContinuationImpl = new CancellableTask.AwaitTask<>(SecurityHelper.intercept(frame), this);
                cancellableContinuationImpl.initCancellability();
                // The completion handler resumes the continuation, and cancelling the continuation
                // disposes of that handler so it does not stay registered.
                Disposable completionHandle = invokeOnCompletion(false, true, new ContinuationResumer<>(cancellableContinuationImpl));
                cancellableContinuationImpl.invokeOnCancellation(new DisposeOnCancel(completionHandle));
                state = (E) cancellableContinuationImpl.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                break;
            }
        }
        CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        return state;
    }

    public SuspendReceiveChannel(Events events, boolean active) {
        super(events, active);
    }

    // Rethrows a checked throwable without declaring it.
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
