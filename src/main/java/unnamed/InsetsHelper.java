/*
 * Holds an API-level flag fixed once at class load, and an API 27+ routine that runs a view's
 * system-window inset computation and writes the resulting insets back into the first rect.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public final class InsetsHelper {
    public static final boolean isApi27OrLater;
    public static Method sComputeInsetsMethod;
    public static boolean sReflectionFailed;

    static {
        isApi27OrLater = Build.VERSION.SDK_INT >= 27;
    }

    public static final class Api27Impl {
        public static void computeInsets(View view, Rect rect, Rect rect2) {
            // The first rect is the input insets, and the platform fills the second rect with the
            // view's local insets; the returned insets then overwrite the first rect below.
            Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
            rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
        }
    }
}
