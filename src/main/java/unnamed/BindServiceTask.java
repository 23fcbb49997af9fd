/*
 * A runnable that binds to a remote host service, using a connection built around the given
 * listener. The service's package name comes from a string resource, and the class name is fixed.
 * When the bind fails, run does not throw: it builds an internal-error exception and hands it to
 * the error callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import ru.nspk.mirpay.sdk.R$string;

public final class BindServiceTask implements Runnable {

    public final Context context;
    public final RemoteServiceConnection.Listener listener;
    public final MirPayClient.ErrorCallback errorCallback;

    public BindServiceTask(Context context, SdkServiceListener serviceListener, MirPayClient.ErrorCallback errorCallback) {
        this.context = context;
        this.listener = serviceListener;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        RemoteServiceConnection.Listener listener = this.listener;
        try {
            // Each run builds a new connection, so every run starts a binding of its own.
            RemoteServiceConnection connection = new RemoteServiceConnection((SdkServiceListener) listener);
            Intent className = new Intent().setClassName(context.getString(R$string.remote_service_package_name), "com.ekassir.mirpay.app.services.SdkHostService");
            // The service is started if not running. A false return means no binding happened.
            if (!context.bindService(className, connection, Context.BIND_AUTO_CREATE)) {
                throw new MirPayException(MirPayException.Code.INTERNAL_ERROR, "Failed to bind remote service");
            }
        } catch (MirPayException e) {
            // Only this exception type is caught here, and reporting it ends the run.
            this.errorCallback.onError(e);
        }
    }
}
