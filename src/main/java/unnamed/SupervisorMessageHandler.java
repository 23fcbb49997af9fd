/*
 * Handles two message codes for a ServiceSupervisor, always while holding the lock on the
 * supervisor's connections map. Code 0 drops a connection record once it has no clients, unbinding
 * it first if it is still bound. Code 1 reports a record still in state 3 as timed out and calls
 * its disconnect callback. Any other code returns false, so the message counts as unhandled.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class SupervisorMessageHandler implements Handler.Callback {
    public final ServiceSupervisor supervisor;

    public SupervisorMessageHandler(ServiceSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            // unbind a connection that has no clients left
            synchronized (this.supervisor.connections) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ServiceConnectionRecord record = (ServiceConnectionRecord) this.supervisor.connections.get(key);
                // Only a record with no clients is removed; a record that still has clients stays
                // in the map unchanged.
                if (record != null && record.clients.isEmpty()) {
                    if (record.bound) {
                        // The pending code-1 timeout message for this key is cancelled before
                        // unbinding, so no timeout can fire for a record that is being removed.
                        record.supervisor.handler.removeMessages(1, record.key);
                        ServiceSupervisor owner = record.supervisor;
                        owner.tracker.unbind(owner.context, record);
                        record.bound = false;
                        record.state = 2;
                    }
                    this.supervisor.connections.remove(key);
                }
            }
            return true;
        } else if (what != 1) {
            return false;
        } else {
            // the connection callback did not arrive in time
            synchronized (this.supervisor.connections) {
                ConnectionKey timedOutKey = (ConnectionKey) message.obj;
                ServiceConnectionRecord timedOut = (ServiceConnectionRecord) this.supervisor.connections.get(timedOutKey);
                // Records in any other state, or already gone from the map, are ignored.
                if (timedOut != null && timedOut.state == 3) {
                    Exception exc = new Exception();
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + timedOutKey, exc);
                    ComponentName componentName = timedOut.componentName;
                    if (componentName == null) {
                        componentName = null;
                    }
                    // Without a recorded component name, one is built from the key's package name
                    // with the class name "unknown", so onServiceDisconnected always gets a
                    // non-null name.
                    if (componentName == null) {
                        String packageName = timedOutKey.packageName;
                        ArgumentChecks.requireValue(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    timedOut.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
