/*
 * Wraps two platform calls: one sets a NotificationManager's notification delegate to a fixed
 * package-name string, and the other sets tappable-element insets on a WindowInsets builder.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class PlatformCompat {
    public static void allowGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(
                "\u0063\u006f\u006d\u002e\u0067\u006f\u006f\u0067\u006c\u0065\u002e\u0061\u006e\u0064\u0072\u006f\u0069\u0064\u002e\u0067\u006d\u0073");
    }

    public static void setTappableInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
