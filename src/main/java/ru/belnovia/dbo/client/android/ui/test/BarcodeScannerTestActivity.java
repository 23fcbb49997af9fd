/*
 * Inflates a layout holding a text view and a VisionBarCodeScannerView, stores both in an
 * ItemBinding, shows the layout and connects the scanner to the activity. The scanner gets the
 * activity's support fragment manager and a ScanResultListener. A successful scan replaces the
 * text view's contents, and a scan error is shown with AlertDialogHelper. If either view is
 * missing from the inflated tree, onCreate throws instead of showing the screen.
 */
package ru.belnovia.dbo.client.android.ui.test;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ru.belnovia.dbo.client.android.ui.barcode.vision.VisionBarCodeScannerView;

import unnamed.AlertDialogHelper;
import unnamed.BarcodeResultListener;
import unnamed.ItemBinding;
import unnamed.ViewFinder;

public class BarcodeScannerTestActivity extends AppCompatActivity{

    public ItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the tree is shown only when setContentView receives it
        // below; the root must be a LinearLayout for the later cast.
        View root = getLayoutInflater().inflate(2131558767, null, false);
        // Bind the layout's views; a missing one is reported by its resource name
        int missingId = 2131362660;
        // The scanner is looked up only after the text view is found, and missingId is updated
        // before each lookup, so the exception names the first view that was absent.
        TextView resultText = (TextView) ViewFinder.findViewByIdRecursive(2131362660, root);
        if (resultText != null) {
            missingId = 2131362662;
            VisionBarCodeScannerView scannerView = (VisionBarCodeScannerView) ViewFinder.findViewByIdRecursive(2131362662, root);
            if (scannerView != null) {
                LinearLayout layout = (LinearLayout) root;
                ItemBinding itemBinding = new ItemBinding();
                itemBinding.primary = resultText;
                itemBinding.secondary = scannerView;
                binding = itemBinding;
                // The binding is assigned before the listener is made, because onBarcodeScanned reads
                // binding.primary when a result arrives.
                setContentView(layout);

                ((VisionBarCodeScannerView) binding.secondary).setSupportFragmentManager(getSupportFragmentManager());
                // The activity is passed as the listener's context, so error dialogs open over
                // this screen.
                ScanResultListener listener = new ScanResultListener(this);
                ((VisionBarCodeScannerView) binding.secondary).setBarcodeScanResultListener(listener);
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Inner, not static, so onBarcodeScanned can reach the activity's binding; the context passed in is
     * used only for dialogs.
     */
    public final class ScanResultListener implements BarcodeResultListener {
        public final Context context;

        public ScanResultListener(Context context) {
            this.context = context;
        }

        @Override
        public final void onScanError(String message) {
            AlertDialogHelper.showMessage(context, message);
        }

        @Override
        public final void onBarcodeScanned(String stringResult) {
            ((TextView) BarcodeScannerTestActivity.this.binding.primary).setText(stringResult);
        }
    }
}
