/*
 * execute hands this object to the inherited permission manager, which reads getPermissions and
 * answers through onPermissionsResult. When permission is granted, the scanner activity is started
 * through the host with the inherited request code. A refusal starts nothing and delivers nothing.
 * The scanner's result intent later comes back through onScanned.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.belnovia.dbo.client.android.ui.barcode.vision.BarcodeScannerActivity;

/**
 * Reads a code with the camera: the scanner screen is opened once the camera may be used, and
 * returns the code under EXTRA_BARCODE.
 */
public final class CameraBarcodeAction extends ScannerBase implements PermissionAcquire {
    public static final String EXTRA_BARCODE = "barcode";

    public CameraBarcodeAction(Context context, BarcodeResultListener listener, Function0<Unit> onFinish) {
        super(context, listener, onFinish);
    }

    @Override
    public final void execute() {
        permissionManager.execute(this);
    }

    @Override
    public final String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public final void onPermissionsResult(boolean granted) {
        if (granted) {
            host.startActivityForResult2(new Intent(context, BarcodeScannerActivity.class), requestCode);
        }
    }

    @Override
    public final void onScanned(Intent data) {
        // A result without the extra makes getStringExtra return null, and that null is passed to
        // deliver unchanged.
        deliver(data.getStringExtra(EXTRA_BARCODE));
    }
}
