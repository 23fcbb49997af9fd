/*
 * Thin IInterface wrapper that only holds an IBinder and returns it from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterface implements BarcodeScannerService, IInterface {

    public final IBinder binder;

    public BinderInterface(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

}
