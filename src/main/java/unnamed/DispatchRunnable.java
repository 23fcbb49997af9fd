package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.LinkedHashMap;
import java.util.Objects;

import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

/**
 * A single Runnable whose kind selects which target and argument casts apply; the meanings of kind
 * and arg are fixed per case.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Marks the use case inactive and drops it from the registry unless it is retained,
            // then refreshes the controller state.
            case 0: {
                UseCaseController useCaseController = (UseCaseController) this.target;
                String useCaseId = (String) this.arg;
                useCaseController.logMessage("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap entries = useCaseController.registry.entries;
                if (entries.containsKey(useCaseId)) {
                    UseCaseRegistry.Entry entry = (UseCaseRegistry.Entry) entries.get(useCaseId);
                    entry.active = false;
                    if (!entry.retained) {
                        entries.remove(useCaseId);
                    }
                }
                useCaseController.updateState();
                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                PendingFuture innerFuture = (PendingFuture) this.arg;
                Intrinsics.checkNotNullParameter("this$0", worker);
                Intrinsics.checkNotNullParameter("$innerFuture", innerFuture);
                // Under the lock of the worker, a set r flag resolves the future as Retry;
                // otherwise the worker's future follows the inner future.
                synchronized (worker.q) {
                    if (worker.r) {
                        SettableFuture<ListenableWorker.Result> future = worker.s;
                        Intrinsics.checkNotNullExpressionValue("future", future);
                        String tag = TrackingTag.TAG;
                        future.set(new ListenableWorker.Result.Retry());
                    } else {
                        worker.s.setFuture(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 2:
                ((EventDispatcher) this.target).registry.add((EventDispatcher.Listener) this.arg);
                return;
            case 3: {
                CardTokenizer tokenizer = (CardTokenizer) this.target;
                Intrinsics.checkNotNullParameter("this$0", tokenizer);
                TokenizerListener tokenizerListener = tokenizer.pendingListener;
                // If no listener is pending, the result is dropped.
                if (tokenizerListener != null) {
                    ((CardDetailsActivity.MirPayErrorListener) tokenizerListener).onResult((CardResult) this.arg);
                }
                return;
            }
            case 4:
                ((EventHub.Listener) this.target).onEvent((EventHub.Event) this.arg);
                return;
            case 5: {
                SessionOwner sessionOwner = (SessionOwner) this.target;
                Objects.requireNonNull(sessionOwner.session);
                sessionOwner.session.onSessionReady((CaptureSession) this.arg);
                return;
            }
            default: {
                ValueListSearchActivity.LiveSearchListener liveSearchListener = (ValueListSearchActivity.LiveSearchListener) this.target;
                String selectedItemKey = ValueListSearchActivity.SELECTED_ITEM_KEY;
                liveSearchListener.owner.searchItems((String) this.arg);
                return;
            }
        }
    }

    /**
     * Always builds kind 3; the error argument is not stored.
     */
    public DispatchRunnable(CardTokenizer target, CardResult arg, Throwable error) {
        this.kind = 3;
        this.target = target;
        this.arg = arg;
    }
}
