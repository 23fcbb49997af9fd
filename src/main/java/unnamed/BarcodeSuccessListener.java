/*
 * Adapts a task success callback to a Kotlin function: the result object is passed unchanged to
 * the barcode list handler given at construction.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class BarcodeSuccessListener implements OnSuccessListener {
    public final Function1 listener;

    public BarcodeSuccessListener(BarcodeListHandler barcodeListHandler) {
        this.listener = barcodeListHandler;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.invoke(obj);
    }
}
