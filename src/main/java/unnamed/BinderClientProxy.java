/*
 * Binds a remote IBinder to an interface descriptor by passing both straight to the superclass
 * constructor, adding no behaviour of its own.
 */
package unnamed;

import android.os.IBinder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zza;

public final class BinderClientProxy extends zza {
    public BinderClientProxy(IBinder iBinder, String interfaceDescriptor) {
        super(iBinder, interfaceDescriptor);
    }
}
