/*
 * Event source that runs each added listener on its own newly started thread. On dispatch it
 * resolves every pending call in the inherited entries list, in order, and stores each result in
 * that call's holder. The resolver and entries both come from BaseEventSource.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.LinkedList;

// Dispatcher thread
public final class EventDispatcher extends BaseEventSource
{

    public static final Logger2 logger = LoggerFactory.getLogger(TaggedRunnable.class);

    public EventDispatcher(Messenger service)
    {
        super(service);
    }

    @Override
    public final void addListener(BatchTask task)
    {
        Preconditions.checkNotNull(task, "listener must not be null!");

        // A new thread is started on every call, so adding the same task twice starts two threads.
        // Each thread is named after this class.
        ListenerRunnable dispatcher = new ListenerRunnable(this,EventDispatcher.class.getName(), task);
        Thread dispatcherThread = new Thread(dispatcher);

        dispatcherThread.setName(EventDispatcher.class.getName());
        dispatcherThread.start();
    }

    @Override
    public final void dispatch(long index)
    {
        for (PendingCall e : (LinkedList<PendingCall>) entries)
        {
            try
            {
                // Resetting error and done first keeps a retried entry from showing the state of
                // an earlier attempt.
                e.error = null;
                e.done = false;

                Object result = resolver.resolve(e.source, e.key);
                e.holder.setValue(result);
                e.done = true;
            }
            catch (RuntimeException t)
            {
                // The failure is recorded on the entry and then rethrown. This ends the loop, so
                // entries after the failing one are left untouched.
                e.error = t;
                throw t;
            }
        }
    }

}
