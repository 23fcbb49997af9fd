/*
 * Turns on the light navigation bar appearance; passing the flag as the mask too leaves every
 * other appearance bit untouched.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
