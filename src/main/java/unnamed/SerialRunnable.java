/*
 * Runnable with two behaviours, picked by constructor. Mode 0 reports the source's error to the
 * holder's callback, if one is set. Mode 1 runs a task for a SerialExecutor2, marking the
 * executor's running thread for the length of the task. It then clears that mark and asks the
 * executor to start the next task, whether the task succeeded or threw.
 */
package unnamed;

public final class SerialRunnable implements Runnable {
    public final Object target, owner;

    public SerialRunnable(CallbackHolder callbackHolder, BundleSource bundleListener) {
        this.mode = 0;
        this.target = callbackHolder;
        this.owner = bundleListener;
    }

    public SerialRunnable(SerialExecutor2 serialExecutor2, Runnable runnable) {
        this.mode = 1;
        this.owner = serialExecutor2;
        this.target = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BundleSource bundleListener = (BundleSource) this.owner;
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // The callback is read and invoked under the holder's lock, so nothing runs if the
                // callback is null.
                synchronized (callbackHolder.lock) {
                    Callback callback = callbackHolder.callback;
                    if (callback != null) {
                        Exception error = bundleListener.getError();
                        Checks.checkNoError(error);
                        callback.onFailure(error);
                        return;
                    }
                    return;
                }
            // Covers every mode other than 0; only mode 1 is set by the constructors.
            default:
                Runnable runnable = (Runnable) this.target;
                SerialExecutor2 serialExecutor2 = (SerialExecutor2) this.owner;
                // getAndSet returns the previous value, so the check fails if another thread is
                // already marked as running this executor.
                Checks.checkState((Thread) serialExecutor2.runningThread.getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // Even when the task throws, the running mark is cleared and the next task is
                    // started. A failure in that step is attached as suppressed, and the task's
                    // own throwable is rethrown.
                    try {
                        serialExecutor2.runningThread.set(null);
                        serialExecutor2.runNext();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                serialExecutor2.runningThread.set(null);
                serialExecutor2.runNext();
        }
    }

    public final int mode;
}
