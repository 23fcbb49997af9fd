/*
 * Static helpers over the platform window insets API. They switch navigation bars to the light
 * appearance, clear the light appearance from both status and navigation bars, and build animation
 * bounds from two insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The mask limits the change to the navigation bar flag and leaves the other appearance
        // bits as they are.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void clearLightSystemBars(WindowInsetsController windowInsetsController) {
        // A value of zero with both flags in the mask turns both flags off.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
