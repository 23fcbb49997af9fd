/*
 * Tracks one service binding that several ServiceConnection clients share through the connections
 * map. bindService sets state 3, asks the manager's contextBinder to bind and, on success, posts
 * message 1 keyed by the request to the manager's handler after bindTimeout. On failure it sets
 * state back to 2 and unbinds. The connected and disconnected callbacks run under the manager's
 * lock: they cancel that message, store the binder and component, pass the event to every
 * registered client and set state 1 or 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ServiceBinding2 implements ServiceConnection, BindingListener {
    public boolean bound;
    public IBinder binder;
    public final HashMap connections = new HashMap();
    public ComponentName componentName;
    public final ServiceManager manager;
    public final ServiceRequest request;
    public int state;

    public ServiceBinding2(ServiceManager serviceManager, ServiceRequest serviceRequest) {
        this.manager = serviceManager;
        this.request = serviceRequest;
        this.state = 2;
    }

    public final void bindService(String str, Executor executor) {
        this.state = 3;
        // From API 31 the VM policy is relaxed with permitUnsafeIntentLaunch only for the bind
        // call. The finally block restores the original policy even when binding throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceManager serviceManager = this.manager;
            ServiceRequest serviceRequest = this.request;
            boolean bindService = serviceManager.contextBinder.bindService(serviceManager.context, str, serviceRequest.createIntent(serviceManager.context), this, 4225, executor);
            this.bound = bindService;
            if (bindService) {
                this.manager.handler.sendMessageDelayed(this.manager.handler.obtainMessage(1, this.request), this.manager.bindTimeout);
            } else {
                this.state = 2;
                // A failed bind still calls unbindService, and any IllegalArgumentException from
                // that call is ignored.
                try {
                    ServiceManager serviceManager2 = this.manager;
                    serviceManager2.contextBinder.unbindService(serviceManager2.context, this);
                } catch (IllegalArgumentException unused) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect: clients are told, the binder is
        // cleared and state becomes 2.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            // Removing message 1 for this request cancels the pending timeout posted in
            // bindService.
            this.manager.handler.removeMessages(1, this.request);
            this.binder = iBinder;
            this.componentName = componentName;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every client has been notified, and still inside the
            // lock.
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.request);
            this.binder = null;
            // The component name is kept after a disconnect while the binder is cleared to null.
            this.componentName = componentName;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
