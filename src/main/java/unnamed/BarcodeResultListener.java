/*
 * Success delivers the code text; failure delivers a message, not an exception.
 */
package unnamed;

/**
 * Told the outcome of a barcode scan: the scanned code, or an error text to show.
 */
public interface BarcodeResultListener {
    void onBarcodeScanned(String barcode);

    void onScanError(String error);
}
