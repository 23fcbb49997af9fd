/*
 * Subclasses start a scanning activity, implement onScanned to pull the code out of its result,
 * then call deliver. setup must run before results arrive, since onResult compares each result
 * against the stored request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A source of a scanned code that starts an activity for its result: it gets the host and request
 * code in setup, the permission manager in setContext, and tells the listener what was read, then
 * runs onFinish.
 */
public abstract class ScannerBase implements Action, IdentifiedView, ContextAware {
    public final Context context;
    public final BarcodeResultListener listener;
    public final Function0<Unit> onFinish;
    public Entity host;
    public int requestCode;
    public PermissionManager permissionManager;

    public ScannerBase(Context context, BarcodeResultListener listener, Function0<Unit> onFinish) {
        this.context = context;
        this.listener = listener;
        this.onFinish = onFinish;
    }

    @Override
    public final void setup(Entity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void setContext(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancellations and null data are ignored, and onFinish
        // is not called for them. Before setup runs, requestCode is 0, so only results with code 0
        // match.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            onScanned(data);
        }
    }

    /**
     * Reads the code from the started activity's result.
     */
    public abstract void onScanned(Intent data);

    /**
     * Hands a read code to the listener and closes the source.
     */
    public final void deliver(String code) {
        // A null or empty code is reported as an error with that same value. Either way, onFinish
        // runs once, after the listener.
        if (code == null || code.isEmpty()) {
            listener.onScanError(code);
        } else {
            listener.onBarcodeScanned(code);
        }
        onFinish.invoke();
    }
}
