/*
 * Builds the asynchronous chain for one run of the owner's TaskPipeline. It copies the pipeline's
 * settings into a TaskPipeline.Run, queues optional preliminary tasks chosen by strategy, the
 * extraStep flag, kind and mode, chains start and follow steps only when such tasks exist, and
 * always chains the item step last, all on the run's executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/** Функция, создающая конвейер обработки данных. */
public final class FetchPipeline implements k9 {
    public final xh owner;
    public final List items;
    public final int strategy;
    public final int retryCount;
    public final int mode;

    public FetchPipeline(
            xh owner, ArrayList items, int strategy, int retryCount, int mode) {
        this.owner = owner;
        this.items = items;
        this.strategy = strategy;
        this.retryCount = retryCount;
        this.mode = mode;
    }

    @Override
    public final PendingFuture a(Object input) {
        Void v = (Void) input;
        TaskPipeline pipeline = owner.n;
        KeyStoreAdapter keyStoreAdapter = pipeline.storeAdapter;
        AdapterState adapterState = new AdapterState(keyStoreAdapter);
        int kind = pipeline.kind;
        boolean enabled = pipeline.enabled;
        Executor executor = pipeline.executor;
        xh control = pipeline.control;
        TaskPipeline.Run run = new TaskPipeline.Run(kind, executor, control, enabled, adapterState);
        ArrayList tasks = run.tasks;
        int strategyValue = this.strategy;
        xh control2 = pipeline.control;
        // Only strategy 0 queues the control task.
        if (strategyValue == 0) {
            tasks.add(new TaskPipeline.ControlTask(control2));
        }
        boolean extraStep = pipeline.extraStep;
        int retries = this.retryCount;
        if (extraStep) {
            // An executor task is queued when the pipeline state is active, kind is 3 or mode is
            // 1; otherwise an adapter task shares adapterState. For example kind 2 and mode 0 on
            // an inactive pipeline take the adapter branch.
            if (pipeline.state.active
                    || kind == 3
                    || mode == 1) {
                Executor e2 = pipeline.executor;
                tasks.add(new TaskPipeline.ExecutorTask(control2, retries, e2));
            } else {
                tasks.add(new TaskPipeline.AdapterTask(control2, retries, adapterState));
            }
        }
        // Starting from the done future means that with no queued tasks the item step runs
        // straight away.
        PendingFuture pendingFuture = Constants.INSTANCE.doneFuture;
        boolean isEmpty = tasks.isEmpty();
        TaskPipeline.Tracker tracker = run.tracker;
        Executor executor2 = run.executor;
        if (!isEmpty) {
            // An active tracker makes the start step wait for a result listener registered on the
            // run's owner.
            if (tracker.isActive()) {
                TaskPipeline.ResultWaiter waiter = new TaskPipeline.ResultWaiter(0L, null);
                run.owner.addResultListener(waiter);
                pendingFuture = waiter.future;
            }
            FutureResult subFirst = FutureResult.from(pendingFuture);
            RunStartStep startStep = new RunStartStep(run, retries);
            subFirst.getClass();
            FutureResult fetchDataFuture =
                    rK.f(subFirst, startStep, executor2);
            RunFollowStep followStep = new RunFollowStep(run);
            FutureResult followed =
                    rK.f(fetchDataFuture, followStep, executor2);
            pendingFuture = followed;
        }
        FutureResult chain = FutureResult.from(pendingFuture);
        RunItemsStep itemsStep = new RunItemsStep(run, (ArrayList) items, retries);
        chain.getClass();
        FutureResult chained = rK.f(chain, itemsStep, executor2);
        Objects.requireNonNull(tracker);
        DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(1, tracker);
        // The dispatch listener runs on the run's executor once the whole chain finishes.
        chained.addListener(dispatchRunnable2, executor2);
        PendingFuture result = rK.d(chained);
        return result;
    }
}
