/*
 * Holds a static instance slot, a lock object, a map from receivers to lists, and a list of
 * pending entries. The constructor creates a Handler on the context's main looper. When that
 * Handler gets message 1, it takes a snapshot of the pending list under the receiverQueues monitor
 * and clears it, so each entry is drained once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public final class LocalBroadcastManager {
    public static LocalBroadcastManager instance;
    public static final Object lock;
    public final HashMap<BroadcastReceiver, ArrayList<Object>> receiverQueues = new HashMap<>();

    public static final class PendingEntry {

    }

    public final ArrayList<PendingEntry> pending;

    static {
        lock = new Object();
    }

    public LocalBroadcastManager(Context context) {
        new HashMap<>();
        this.pending = new ArrayList<>();
        // Bound to the main looper, so handleMessage runs on the main thread. The Handler is not
        // kept in a field.
        new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                // Only message code 1 drains the queue; other codes go to the default handling.
                if (msg.what == 1) {
                    LocalBroadcastManager manager = LocalBroadcastManager.this;
                    int size;
                    PendingEntry[] array;
                    // Take a snapshot of the pending entries under the receivers lock.
                    do {
                        synchronized (manager.receiverQueues) {
                            size = manager.pending.size();
                            // An empty queue ends handling here. Because of this return, the
                            // surrounding loop body runs only once.
                            if (size <= 0) {
                                return;
                            }

                            array = new PendingEntry[size];
                            manager.pending.toArray(array);
                            // Copying and clearing under the same lock means entries added by
                            // other threads land either in this snapshot or in the next drain.
                            manager.pending.clear();
                        }
                    } while (size <= 0);

                    PendingEntry entry = array[0];
                    throw null;
                }
                super.handleMessage(msg);
            }
        };
    }
}
