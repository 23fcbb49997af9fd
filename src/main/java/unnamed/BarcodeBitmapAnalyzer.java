package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.List;

/**
 * Scans a bitmap for barcodes and reports the formatted results or a not-found message to the
 * listener.
 */
public final class BarcodeBitmapAnalyzer implements ImageAnalyzer<Bitmap> {
    public final Context context;
    public final ScanResultListener resultListener;
    public final ListConverter<SourceHolder, String> formatter = new ListConverter<>(new MtoConverter(1));
    public final Uc scanner;

    public BarcodeBitmapAnalyzer(Context context2, ScanResultListener resultListener2) {
        this.context = context2;
        this.resultListener = resultListener2;
        // The format mask starts at 256 and ORs in 4096, 16 and 2048, so all four formats are
        // enabled together.
        int i = 256;
        for (int format : new int[]{4096, 16, 2048}) {
            i |= format;
        }
        this.scanner = Yc.f(new Vc(i));
    }

    @Override // unnamed.ImageAnalyzer
    public final void analyze(Bitmap bitmap) {
        // Fails fast on a null bitmap before any scanning work starts.
        PR.f("file", bitmap);
        Uc uc = this.scanner;
        if (uc != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            VQ image = new VQ(bitmap);
            VQ.b(-1, 1, elapsedRealtime, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0);
            j51 task = uc.a(image);
            // Runs on success: a non-empty list is formatted and passed to onResult; an empty one
            // becomes onError with the not-found text.
            final class ScanResultHandler extends sX implements yJ {
                public ScanResultHandler() {
                    super(1);
                }

                @Override // unnamed.yJ
                public final Object o(Object obj) {
                    List list = (List) obj;
                    PR.c(list);
                    if (!list.isEmpty()) {
                        BarcodeBitmapAnalyzer.this.resultListener.onResult(BarcodeBitmapAnalyzer.this.formatter.convert(list));
                    } else {
                        ScanResultListener listener = BarcodeBitmapAnalyzer.this.resultListener;
                        String string = BarcodeBitmapAnalyzer.this.context.getString(R.string.qr_not_found);
                        PR.e("getString(...)", string);
                        listener.onError(string);
                    }
                    return yF0.a;
                }
            }
            ScanResultHandler scanResultHandler = new ScanResultHandler();
            SuccessCallback successCallback = new SuccessCallback(scanResultHandler);
            // The success callback runs on the given executor; failures go to the separate
            // callback registered next.
            task.d(fA0.a, successCallback);
            task.o(new MultiCallback(this));
            return;
        }
        // Reached only if the scanner field is null, which reports the uninitialised property and
        // throws.
        PR.l("scanner");
        throw null;
    }
}
