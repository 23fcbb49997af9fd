/*
 * Runnable that acts on an integer id according to mode. Mode 0 forwards the id to a session
 * host's callback, and any other mode calls cancel(id) on the foreground service's p.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final Object owner;
    public final int id;

    public DispatchRunnable4(Object owner, int id, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CallbackTypes.Listener listener = ((SessionHost.Impl) ((HostBase) this.owner)).callback;
                // When no callback is set, mode 0 drops the id silently.
                if (listener != null) {
                    listener.dispatch(this.id);
                }
                break;
            default:
                ((SystemForegroundService) this.owner).p.cancel(this.id);
                break;
        }
    }
}
