/*
 * Adapts the scanner view to ViewBinder with value class String, passing getValue and setValue
 * through to the view's code accessors.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView;

/**
 * Reads and writes the value shown by a VisionBarCodeScannerView.
 */
public final class VisionBarCodeScannerBinder extends ViewBinder {

    public final VisionBarCodeScannerView view;

    public VisionBarCodeScannerBinder(VisionBarCodeScannerView view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getCode();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a String throws ClassCastException; null passes through to setCode.
        view.setCode((String) value);
    }
}
