/*
 * Scans bitmaps for barcodes with an ML Kit scanner and reports the outcome to a
 * ScanResultListener. The constructor builds the scanner limited to a fixed set of formats, and
 * analyze submits each bitmap asynchronously. On success, found barcodes go through the formatter
 * to onResult, while an empty result sends the localized qr_not_found text to onError. Failures go
 * to a MultiCallback built on this analyzer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

public final class BarcodeBitmapAnalyzer implements ImageAnalyzer<Bitmap> {
    public final Context context;
    public final ScanResultListener resultListener;
    /**
     * Turns the barcode list into the value passed to onResult, using an MtoConverter(1).
     */
    public final ListConverter<Barcode, String> formatter = new ListConverter<>(new MtoConverter(1));
    public final BarcodeScanner scanner;

    public BarcodeBitmapAnalyzer(Context context2, ScanResultListener resultListener2) {
        this.context = context2;
        this.resultListener = resultListener2;
        // Starts from one format flag and ORs in three more: 256 | 4096 | 16 | 2048 = 6416, so the
        // scanner reports only those formats.
        int i = 256;
        for (int format : new int[]{4096, 16, 2048}) {
            i |= format;
        }
        this.scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(i).build());
    }

    @Override // unnamed.ImageAnalyzer
    public final void analyze(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "file");
        BarcodeScanner barcodeScanner = this.scanner;
        if (barcodeScanner != null) {
            // Rotation 0 means the bitmap is taken upright, as given.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            Task<List<Barcode>> task = barcodeScanner.process(image);
            final class ScanResultHandler implements OnSuccessListener<List<Barcode>> {
                @Override
                public final void onSuccess(List<Barcode> list) {
                    Intrinsics.checkNotNull(list);
                    // An empty result is reported as an error rather than as an empty success.
                    if (!list.isEmpty()) {
                        BarcodeBitmapAnalyzer.this.resultListener.onResult(BarcodeBitmapAnalyzer.this.formatter.convert(list));
                    } else {
                        ScanResultListener listener = BarcodeBitmapAnalyzer.this.resultListener;
                        String string = BarcodeBitmapAnalyzer.this.context.getString(R.string.qr_not_found);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        listener.onError(string);
                    }
                }
            }
            ScanResultHandler scanResultHandler = new ScanResultHandler();
            // The success callback runs on the main thread; failures go to the separate callback
            // registered next.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, scanResultHandler);
            task.addOnFailureListener(new MultiCallback(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scanner");
        throw null;
    }
}
