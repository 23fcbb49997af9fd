/*
 * Wraps two newer Android calls: a rounded-corner lookup on window insets and a check for the
 * foreground-service-start exception type.
 */
package unnamed;

public final class ApiHelper {
    public static android.view.RoundedCorner getRoundedCornerOrNull(android.view.WindowInsets insets) {
        return insets.getRoundedCorner(1);
    }
    
    public static boolean isForegroundServiceStartNotAllowed(Object e) {
        return e instanceof android.app.ForegroundServiceStartNotAllowedException;
    }
}
