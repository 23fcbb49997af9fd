/*
 * Joins a list of input futures into one future of a list, with one result slot per input in input
 * order. The constructor fills the slots with null, starts the remaining counter at the input
 * count, and registers on every input a listener that carries the input's index. Completion goes
 * through the delegate future, which all query methods read. Cancelling also cancels the inputs,
 * and allMustSucceed decides whether a failing input stops get() from waiting on the others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture<V> implements PendingFuture<List<V>> {
    /**
     * Must already be set when the helper returns, since an empty input list completes through it
     * inside the constructor.
     */
    public AsyncResultHelper.ResultSetter<List<V>> resultSetter;
    public List<? extends PendingFuture<? extends V>> futures;
    public ArrayList<V> results;
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    public final AsyncResultHelper.ResultFuture<List<V>> delegate;

    public CombinedFuture(ArrayList arrayList, boolean z, CallbackExecutor callbackExecutor) {
        this.futures = arrayList;
        this.results = new ArrayList<>(arrayList.size());
        this.allMustSucceed = z;
        this.remaining = new AtomicInteger(arrayList.size());
        this.delegate = AsyncResultHelper.create(new CombinedFutureResolver(this));
        // The mode-0 action is registered before any input listener, so it is in place however
        // early the combined future completes.
        addListener(new CombinedFutureAction(0, this), InjectorHelper.directExecutor());
        if (this.futures.isEmpty()) {
            // With no inputs the future completes at once with a copy of the empty list, and no
            // slots or input listeners are set up.
            this.resultSetter.set(new ArrayList<>(this.results));
            return;
        }
        for (int i2 = 0; i2 < this.futures.size(); i2++) {
            // Slots are pre-filled with null so the list has one position for every input index
            // before any input completes.
            this.results.add(null);
        }
        List<? extends PendingFuture<? extends V>> list = this.futures;
        for (int i3 = 0; i3 < list.size(); i3++) {
            PendingFuture pendingFuture = list.get(i3);
            pendingFuture.addListener(new CombinedFutureListener(this, i3, pendingFuture, 0), callbackExecutor);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // Inputs are cancelled first; if the list is already null, only the delegate is cancelled.
        List<? extends PendingFuture<? extends V>> list = this.futures;
        if (list != null) {
            Iterator<? extends PendingFuture<? extends V>> it = list.iterator();
            while (it.hasNext()) {
                it.next().cancel(z);
            }
        }
        return this.delegate.cancel(z);
    }

    @Override
    public final List<V> get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List<V>) this.delegate.future.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.future.isDone();
    }

    @Override
    public final List<V> get() throws InterruptedException, ExecutionException {
        List<? extends PendingFuture<? extends V>> list = this.futures;
        // The wait loop is skipped when the list has been cleared or the delegate is already done.
        if (list != null && !isDone()) {
            // Wait for every input; a failure stops the wait when all inputs must succeed.
            outer:
            for (PendingFuture<? extends V> pendingFuture : list) {
                while (!pendingFuture.isDone()) {
                    try {
                        // Blocks until this input settles and discards its value, since the
                        // combined result is read from the delegate afterwards. Errors and
                        // interrupts propagate, while any other failure is swallowed here and the
                        // delegate get() below reports the combined outcome.
                        pendingFuture.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e2) {
                        throw e2;
                    } catch (Throwable unused) {
                        if (this.allMustSucceed) {
                            break outer;
                        }
                    }
                }
            }
        }
        return (List<V>) this.delegate.future.get();
    }
}
