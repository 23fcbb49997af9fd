/*
 * Shares one request execution among many callers. The inner Callback is what the messenger
 * drives: its events update flags and are forwarded to the current active callbacks. onFinish
 * stores a MessageResult, replays it to pending callbacks and blocked Waiters, then runs
 * finishCallback. Callers arriving after the result exists get it at once through deliver or
 * deliverToWaiter. The handler's monitor protects the lists and result, while the ReentrantLock,
 * shared with every Waiter's condition, spans the whole completion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One execution of a request that several callers share: callers that attach while it runs get
 * its events as they come, callers that attach later get the stored result, and blocking callers
 * wait for it.
 */
public final class AsyncHandler<I, O> {
    public final Messenger messenger;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Callers attached while the request runs; each event is forwarded to a snapshot of this list.
     */
    public final ArrayList<SendListener> activeCallbacks = new ArrayList<>();
    /**
     * Callers that get the whole outcome replayed through deliver once onFinish has stored the
     * result; they are then removed.
     */
    public final ArrayList<SendListener> pendingCallbacks = new ArrayList<>();
    public final ArrayList<Waiter> waiters = new ArrayList<>();
    public volatile boolean started;
    public volatile boolean active;
    /**
     * Null until onFinish; once set, new waiters are answered immediately.
     */
    public MessageResult<I, O> result;
    /**
     * Optional; run after the lock is released, with true only when the stored result succeeded.
     */
    public SendListener finishCallback;

    public AsyncHandler(Messenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Synchronized on the handler so the result check and the add cannot race with onFinish, which
     * stores the result and drains waiters under the same monitor.
     */
    public synchronized Waiter createWaiter() {
        Waiter waiter = new Waiter(lock);
        if (result != null) {
            deliverToWaiter(result, waiter);
        } else {
            waiters.add(waiter);
        }
        return waiter;
    }

    public static void deliver(MessageResult result, SendListener callback) {
        if (result.succeeded) {
            callback.onSuccess(result.result);
        } else {
            callback.onError(result.request, result.error);
        }
        callback.onFinish(result.succeeded);
    }

    public static void deliverToWaiter(MessageResult result, Waiter waiter) {
        // This is the handler's shared lock. It is reentrant, so onFinish can signal while already
        // holding it from beforeComplete.
        waiter.lock.lock();
        try {
            waiter.value = result.result;
            waiter.error = result.error;
            waiter.ready.signalAll();
        } finally {
            waiter.lock.unlock();
        }
    }

    public static void notifySuccess(AsyncHandler loader, Object result) {
        for (SendListener callback : activeCallbacksOf(loader)) {
            callback.onSuccess(result);
        }
    }

    public static void notifyError(AsyncHandler loader, Object request, Throwable error) {
        for (SendListener callback : activeCallbacksOf(loader)) {
            callback.onError(request, error);
        }
    }

    /**
     * Holds the handler's lock until afterComplete, so a waiting caller reads the result only once
     * it is stored.
     */
    public static void beforeComplete(AsyncHandler loader) {
        loader.lock.lock();
    }

    public static void complete(AsyncHandler loader, boolean succeeded) {
        for (SendListener callback : activeCallbacksOf(loader)) {
            callback.onFinish(succeeded);
        }
    }

    public static void afterComplete(AsyncHandler loader) {
        loader.lock.unlock();
        SendListener finishCallback = loader.finishCallback;
        if (finishCallback != null) {
            finishCallback.onFinish(loader.result != null && loader.result.succeeded);
        }
    }

    public static ArrayList<SendListener> activeCallbacksOf(AsyncHandler<?, ?> loader) {
        synchronized (loader) {
            // A copy taken under the monitor lets callbacks run without holding it; callers
            // attached during a notification are not reached by that round.
            return new ArrayList<>(loader.activeCallbacks);
        }
    }

    /**
     * A blocking caller's slot: filled with the result or the error, then signalled.
     */
    public static final class Waiter {
        public final ReentrantLock lock;
        public final Condition ready;
        public Object value;
        public Throwable error;

        public Waiter(ReentrantLock lock) {
            this.lock = lock;
            this.ready = lock.newCondition();
        }
    }

    /**
     * Receives the events of the one execution and passes them on to every attached caller.
     */
    public final class Callback implements SendListener<I, O> {
        public I request;
        public O value;
        public Throwable error;

        @Override
        public void onSuccess(O result) {
            value = result;
            synchronized (AsyncHandler.this) {
                started = false;
            }
            notifySuccess(AsyncHandler.this, result);
        }

        @Override
        public void onError(I request, Throwable e) {
            this.request = request;
            error = e;
            synchronized (AsyncHandler.this) {
                started = false;
            }
            notifyError(AsyncHandler.this, request, e);
        }

        @Override
        public boolean isCancelled() {
            ArrayList<SendListener> callbacks = activeCallbacksOf(AsyncHandler.this);
            for (SendListener callback : callbacks) {
                if (!callback.isCancelled()) {
                    return false;
                }
            }
            // Cancelled only when at least one caller is attached and every one of them is
            // cancelled; with no callers the execution is not cancelled.
            return !callbacks.isEmpty();
        }

        @Override
        public void onCancel() {
            for (SendListener callback : activeCallbacksOf(AsyncHandler.this)) {
                callback.onCancel();
            }
        }

        @Override
        public void cancel() {
            for (SendListener callback : activeCallbacksOf(AsyncHandler.this)) {
                callback.cancel();
            }
        }

        @Override
        public void onStart() {
            synchronized (AsyncHandler.this) {
                started = true;
            }
        }

        @Override
        public void onFinish(boolean isStopped) {
            beforeComplete(AsyncHandler.this);
            try {
                // Active callbacks get the flag the execution reported, before the result is
                // stored; pending ones get the stored success flag instead.
                complete(AsyncHandler.this, isStopped);
                synchronized (AsyncHandler.this) {
                    // Success is derived from error alone: error == null means success, even if
                    // the value stays null.
                    result = new MessageResult<>(request, value, error, error == null);
                    for (SendListener callback : pendingCallbacks) {
                        deliver(result, callback);
                    }
                    for (Waiter waiter : waiters) {
                        deliverToWaiter(result, waiter);
                    }
                    pendingCallbacks.clear();
                    waiters.clear();
                }
            } finally {
                // Runs in finally, so the lock is released even if a callback throws.
                afterComplete(AsyncHandler.this);
            }
        }
    }
}
