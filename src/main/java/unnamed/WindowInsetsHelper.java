package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    // 16 is WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The same bit is passed as value and mask, so only the light navigation bar flag is
        // turned on and other appearance flags stay as they are.
        controller.setSystemBarsAppearance(16, 16);
    }
}
