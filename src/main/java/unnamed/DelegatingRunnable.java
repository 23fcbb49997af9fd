/*
 * Runnable that holds a target, a payload and a callback and acts by kind. Kind 0 wraps the
 * payload task and a completer into a TaskAdapter and hands it to the wrapper's executor. Any
 * other kind passes the Intent to the service's c method and then completes the PendingResult with
 * null.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

public final class DelegatingRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object payload;

    public final Object callback;

    public DelegatingRunnable(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object callback = this.callback;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ScheduledExecutorWrapper executorWrapper = (ScheduledExecutorWrapper) target;
                // callback must be a ScheduleRequest, or this cast throws ClassCastException.
                ScheduledExecutorFactory.Completer completer = (ScheduleRequest) (ScheduledExecutorFactory.Completer) callback;
                Runnable task = (Runnable) payload;
                TaskAdapter adapter = new TaskAdapter(3, task, completer);
                executorWrapper.executor.execute(adapter);
                return;
            default:
                Intent intent = (Intent) payload;
                PendingResult result = (PendingResult) callback;
                EnhancedIntentService service = (EnhancedIntentService) target;

                // The finally block completes the result even when c throws, so whoever is waiting
                // on it is always released.
                try {
                    service.c(intent);
                } finally {
                    result.setResult(null);
                }

        }
    }
}
