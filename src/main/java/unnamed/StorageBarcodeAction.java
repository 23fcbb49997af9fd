/*
 * Lets the user pick an image, then scans it for barcodes with ML Kit. execute starts the picker,
 * and the chosen image comes back through onScanned. A failure to read the file and a failure of
 * the scan both go to the listener's onScanError.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads a code from a picture the user picks on the device.
 */
public final class StorageBarcodeAction extends ScannerBase {

    public StorageBarcodeAction(Context context, BarcodeResultListener listener, Function0<Unit> onFinish) {
        super(context, listener, onFinish);
    }

    @Override
    public final void execute() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back later as an activity result under this request code.
        host.startActivityForResult2(intent, requestCode);
    }

    @Override
    public final void onScanned(Intent data) {
        Uri uri = data.getData();
        // A result without a uri ends here silently, without telling the listener.
        if (uri == null) {
            return;
        }
        InputImage image;
        try {
            // A file that cannot be opened is reported once through onScanError, and no scan is
            // started.
            image = InputImage.fromFilePath(context, uri);
        } catch (IOException e) {
            listener.onScanError(e.getMessage());
            return;
        }
        // Scanning is asynchronous, so results arrive through the task listeners after this method
        // has returned.
        BarcodeScanning.getClient().process(image)
                .addOnSuccessListener(new BarcodeSuccessListener(new BarcodeListHandler(this)))
                .addOnFailureListener(e -> listener.onScanError(e.getMessage()));
    }
}
