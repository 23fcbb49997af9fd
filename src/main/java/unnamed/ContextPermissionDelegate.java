/*
 * Wraps a Context for permission calls. The two calls that need an activity check the context's
 * type first, and the check call works for any context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission lookups for any context; rationale and requests need an activity, so a context that is
 * not one shows no rationale and asks for nothing.
 */
public final class ContextPermissionDelegate implements PermissionDelegate {
    public final Context context;

    public ContextPermissionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Returns false for a context that is not an activity, without asking ActivityCompat.
        return context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions) {
        if (context instanceof Activity) {
            // Despite the method's name, this asks for the given permissions with the request
            // code; when the context is not an activity, nothing is requested and no callback
            // follows.
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    @Override
    public int findPermissionIndex(String permission) {
        // Returns checkSelfPermission's result: PackageManager.PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1), not an index.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
