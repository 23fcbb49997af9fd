package unnamed;

import android.os.IBinder;

/**
 * A binder proxy that hands its binder and string straight to the base constructor.
 */
public final class ServiceProxy extends BaseBinderProxy {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
