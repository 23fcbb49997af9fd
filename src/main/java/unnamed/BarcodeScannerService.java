/*
 * Binder-style interface whose single call creates a barcode scanner from a scanner context and an
 * integer parcel.
 */
package unnamed;

import android.os.IInterface;

public interface BarcodeScannerService extends IInterface {
    BarcodeScanner newBarcodeScanner(ScannerContext scannerContext, SingleIntParcel singleIntParcel);
}
