/*
 * Wraps a continuation together with a dispatcher and resumes it in one of three ways: by handing
 * this task to the dispatcher, by queuing it on the thread's active unconfined event loop, or by
 * running the wrapped continuation directly on the current thread. For the two queued paths the
 * pending result is parked in state, and takeState later reads it and resets it to UNDEFINED.
 * countOrElement is computed once from the context and is used to install and restore the thread
 * context around direct resumption.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchedContinuation<T> extends DispatchedTask<T> implements CoroutineStackFrame, Continuation<T> {

    private volatile Object _reusableCancellableContinuation = null;

    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;
    public Object state;
    public final Object countOrElement;

    public static final AtomicReferenceFieldUpdater reusableUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");

    public DispatchedContinuation(CoroutineDispatcher dispatcher, ContinuationImpl continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = (Continuation<T>) continuation;
        this.state = CallbackFactory.UNDEFINED;
        // Folds the continuation's context with ContextElementCounter, starting from 0; the
        // non-null result is kept so each direct resume can pass it to updateThreadContext.
        Object countOrElement = continuation.getContext().fold(0, ContextElementCounter.INSTANCE);
        Intrinsics.checkNotNull(countOrElement);
        this.countOrElement = countOrElement;
    }

    @Override
    public final void onCancellation(Object cause, CancellationException exception) {
        if (cause instanceof CompletedWithCancellation) {
            ((CompletedWithCancellation) cause).onCancellation.convert2(
                    exception);
        }
    }

    @Override
    public final Continuation<T> getReusableDelegate() {
        return this;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Exposes the wrapped continuation as the caller frame only when it is itself a
        // CoroutineStackFrame, otherwise null.
        Continuation<T> delegate = continuation;
        if ((delegate instanceof CoroutineStackFrame)) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public final Events getContext() {
        return continuation.getContext();
    }

    @Override
    public final Object takeState() {
        // Reading and resetting together means a parked state is handed out once; a second call
        // without a new onEvent returns UNDEFINED.
        Object state = this.state;
        this.state = CallbackFactory.UNDEFINED;
        return state;
    }

    @Override
    public final void onEvent(Object result) {

        Continuation<T> continuation = this.continuation;
        Events context = continuation.getContext();
        // A failed result is boxed as CompletedExceptionally (second argument false) for the
        // queued paths, while the direct path below passes the raw result to the continuation.
        Throwable data = ResultKt.exceptionOrNull(result);
        Object state = data == null
                ? result
                : new CompletedExceptionally(data, false);

        CoroutineDispatcher instance = dispatcher;
        if (instance.isDispatchNeeded()) {

            // resumeMode and state must be set before dispatch, because the dispatcher may run
            // this task elsewhere and take the state at once.
            this.resumeMode = 0;
            this.state = state;
            instance.dispatch(context, this);
        } else {

            EventLoop eventLoopUnconfined = ThreadLocalEventLoop.getEventLoop();

            // When an unconfined loop is already running on this thread, the task is queued on it
            // rather than nesting a second direct resume inside the running one.
            if (eventLoopUnconfined.isUnconfinedLoopActive()) {

                this.resumeMode = 0;
                this.state = state;
                eventLoopUnconfined.dispatchUnconfined(this);
            } else {

                // Balanced by decrementUseCount either on the normal path below, or in the catch
                // before rethrowing if handleFatalException itself throws.
                eventLoopUnconfined.incrementUseCount(true);

                // After the direct resume, the unconfined loop is drained until
                // processUnconfinedEvent reports nothing left.
                try {
                    Events coroutineContext = continuation.getContext();
                    Object countOrElement = this.countOrElement;
                    Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, countOrElement);
                    try {
                        continuation.onEvent(result);
                        Unit unit = Unit.INSTANCE;
                    } finally {

                        // The finally block restores the thread context even when the continuation
                        // throws.
                        ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                    }

                    while (eventLoopUnconfined.processUnconfinedEvent()) ;
                } catch (Throwable e) {
                    // Failures from the resume or from draining the queue are routed to
                    // handleFatalException instead of propagating.
                    try {
                        handleFatalException(e, null);
                    } catch (Throwable e3) {
                        eventLoopUnconfined.decrementUseCount(true);
                        throw e3;
                    }
                }
                eventLoopUnconfined.decrementUseCount(true);
            }
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + MiscUtils.safeToString(continuation) + "]";
    }

}
