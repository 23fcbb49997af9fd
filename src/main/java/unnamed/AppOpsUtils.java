/*
 * Small wrappers for app-op checks: getManager fetches the system AppOpsManager, noteOp checks an
 * op for a uid and package, and getPackage gives the context's op package name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Android Q+ app-op helpers of CollectionsUtils.checkAppOpPermission (as androidx AppOpsManagerCompat's
 * Api29Impl does).
 */
public final class AppOpsUtils {

    private AppOpsUtils() {}

    public static AppOpsManager getManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** Checks the op for uid and packageName; a null manager counts as ignored. */
    public static int noteOp(AppOpsManager manager, String op, int uid, String packageName) {
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        // checkOpNoThrow reports a uid and package mismatch as MODE_ERRORED instead of throwing
        // SecurityException.
        return manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getPackage(Context context) {
        return context.getOpPackageName();
    }
}
