/*
 * Android Binder that attaches itself as the local IInterface under the given descriptor. It
 * routes incoming transactions to dispatchTransaction, after checking the interface token for user
 * transaction codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

    public InterfaceBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    /**
     * For user codes, the caller's interface token must match this binder's descriptor, or
     * enforceInterface throws SecurityException. System codes reach dispatchTransaction only when
     * Binder's own onTransact returns false for them.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above 0xFFFFFF are system transactions handled by Binder itself
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply);
    }
}
