/*
 * Thin wrappers over Android's AppOpsManager and Context, used to check an app op for a permission
 * without the check throwing.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op helpers of CollectionsUtils.checkAppOpPermission (as androidx AppOpsManagerCompat/ContextCompat do).
 */
public final class PermissionUtils {

    /**
     * Static helpers only; the class cannot be instantiated.
     */
    private PermissionUtils() {}

    /** The app op of a runtime permission, or null when it has none. */
    public static String toAppOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /** Notes the op on behalf of packageName; a null manager counts as ignored. */
    public static int noteProxyOp(AppOpsManager manager, String op, String packageName) {
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        // The NoThrow variant returns a mode instead of throwing SecurityException.
        return manager.noteProxyOpNoThrow(op, packageName);
    }
}
