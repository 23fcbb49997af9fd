/*
 * Holds a sheet's root LinearLayout and its two CustomStateTextView buttons, qrScannerButton and
 * nfcScannerButton, all assigned once in the constructor. getRoot hands back the root.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the code source sheet: the camera row and the picture row.
 */
public final class SelectQrCodeSourceBottomSheetBinding {

    public final LinearLayout root;

    public final CustomStateTextView qrScannerButton;

    public final CustomStateTextView nfcScannerButton;

    public SelectQrCodeSourceBottomSheetBinding(LinearLayout root, CustomStateTextView qrScannerButton,
            CustomStateTextView nfcScannerButton) {
        this.root = root;
        this.qrScannerButton = qrScannerButton;
        this.nfcScannerButton = nfcScannerButton;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
