package unnamed;

import android.os.IBinder;

public final class BinderClientProxy extends BinderInterface {
    public BinderClientProxy(IBinder iBinder, String interfaceDescriptor) {
        super(iBinder, interfaceDescriptor);
    }
}
