/*
 * Client-side binder proxy whose one call asks a remote service for a scanner. The call writes the
 * caller's wrapper binder, then the options, sends transaction code 1, and reads back a binder. It
 * turns that binder into a ServiceProxy, or returns null if the service sent none.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeScannerProxy extends BaseProxy implements ScannerCreator {
    public BarcodeScannerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final ServiceProxy newScanner(ObjectWrapper objectWrapper, ScannerOptions scannerOptions) throws RemoteException {
        ServiceProxy scanner;
        Parcel obtainParcel = obtainParcel();
        int marker = ParcelCodec.marker;
        obtainParcel.writeStrongBinder(objectWrapper);
        // A leading 1 marks the parcelable that follows as present, so the other side knows to
        // read it.
        obtainParcel.writeInt(1);
        scannerOptions.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 1);
        IBinder readStrongBinder = transact.readStrongBinder();
        if (readStrongBinder == null) {
            scanner = null;
        } else {
            // In the same process this returns the local object, so it is used directly instead of
            // being wrapped in a new proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (queryLocalInterface instanceof ServiceProxy) {
                scanner = (ServiceProxy) queryLocalInterface;
            } else {
                scanner = new ServiceProxy(readStrongBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            }
        }
        // The reply parcel is recycled only after the binder has been read out of it.
        transact.recycle();
        return scanner;
    }
}
