/*
 * Animator update listener that recolours a drawer's scrim on every frame. It passes the animated
 * fraction and MAX_SCRIM_ALPHA to v6.c, then combines the result with a fixed colour constant
 * through yp.e.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerScrimListener implements ValueAnimator.AnimatorUpdateListener {
   public final DrawerLayout drawer;
   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      DrawerLayout drawerLayout = this.drawer;
      drawerLayout.setScrimColor(yp.e(-1728053248, v6.c(animator.getAnimatedFraction(), AnimationInterpolators.MAX_SCRIM_ALPHA, 0)));
   }
   public DrawerScrimListener(DrawerLayout drawerLayout) {
      this.drawer = drawerLayout;
   }
}
