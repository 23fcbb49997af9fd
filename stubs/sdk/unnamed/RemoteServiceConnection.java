package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stands in for the Mir Pay SDK's connection to the Mir Pay app's service (the SDK is served by no
 * registry): hands the bound service to its listener. On a device without the Mir Pay app the
 * service is never bound.
 */
public final class RemoteServiceConnection implements ServiceConnection {
    private final Listener listener;

    public RemoteServiceConnection(SdkServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        listener.onConnected(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        listener.onDisconnected();
    }

    public interface Listener {
        void onConnected(IBinder service);

        void onDisconnected();
    }
}
