/*
 * Holds an executor and the collaborators that an event task needs; handle only wraps the event,
 * both callbacks and this dispatcher in a ScheduleTask and submits it to the executor, so all real
 * work happens inside that task.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorDispatcher implements EventScheduler {

    /**
     * Logger named after SyncService, not after this class.
     */
    public static final Logger logger = Logger.getLogger(SyncService.class.getName());

    public final Executor executor;

    public final BackendProvider dispatcher;

    public final TransportScheduler transport;

    public final EventEncoder encoder;

    public final ClockSource clock;

    public ExecutorDispatcher(
            Executor executor,
            BackendProvider dispatcher,
            TransportScheduler transport,
            EventEncoder encoder,
            ClockSource clock) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.transport = transport;
        this.encoder = encoder;
        this.clock = clock;
    }

    @Override
    public final void handle(EventTarget event, EventRecord callback, DefaultViewAnimationHandler callback2) {
        // ScheduleTask takes callback2 before callback, which is the reverse of handle's parameter
        // order.
        ScheduleTask task = new ScheduleTask(this, event, callback2, callback);
        this.executor.execute(task);
    }
}
