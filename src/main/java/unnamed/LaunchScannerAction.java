/*
 * Each execute builds a new QrCodeSourceBottomSheet, sets its result listener field directly and
 * shows it under the given tag.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Opens the scanner choice sheet (QR code or NFC); the scanned code goes to the given listener.
 */
public final class LaunchScannerAction {

    public final FragmentManager fragmentManager;
    public final BarcodeResultListener scanResultListener;
    /**
     * The fragment tag that the sheet is shown under, which callers can use to find it in the
     * FragmentManager.
     */
    public final String tag;

    public LaunchScannerAction(FragmentManager fragmentManager, BarcodeResultListener scanResultListener, String tag) {
        this.fragmentManager = fragmentManager;
        this.scanResultListener = scanResultListener;
        this.tag = tag;
    }

    public void execute() {
        QrCodeSourceBottomSheet sheet = new QrCodeSourceBottomSheet();
        sheet.scanResultListener = scanResultListener;
        sheet.show(fragmentManager, tag);
    }
}
