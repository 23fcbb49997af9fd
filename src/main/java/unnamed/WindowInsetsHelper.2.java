package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
   /**
    * Argument order matters: the first inset is the lower bound, the second is the upper bound.
    */
   public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static void clearLightSystemBars(WindowInsetsController windowInsetsController) {
      windowInsetsController.setSystemBarsAppearance(0, 0);
   }
}
