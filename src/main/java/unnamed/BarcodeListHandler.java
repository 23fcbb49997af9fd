/*
 * Callback for a finished scan of a picture: passes the first code's raw value to source, or null
 * when nothing was found.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the codes read from a picked picture and hands the first one's value to its source.
 */
public final class BarcodeListHandler implements Function1<List<Barcode>, Unit> {
    public final ScannerBase source;

    public BarcodeListHandler(ScannerBase source) {
        this.source = source;
    }

    @Override
    public final Unit invoke(List<Barcode> barcodes) {
        // Codes after the first are ignored, and an empty list still calls deliver, with null.
        source.deliver(barcodes.isEmpty() ? null : barcodes.get(0).getRawValue());
        return Unit.INSTANCE;
    }
}
