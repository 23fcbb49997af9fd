/*
 * The type field selects the behaviour of this animator listener. Type 0 expects a BottomAppBar
 * target, type 1 a HideBottomViewOnScrollBehavior, and a mismatched target makes the cast throw.
 * Each type runs custom code in one callback and the adapter's default in the other.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
   public final int type;
   public final Object target;

   public SwitchAnimatorListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // On end, type 1 sets the behaviour's field t to null; every other type falls back to the
      // adapter's default.
      switch(this.type) {
      case 0:
      default:
         super.onAnimationEnd(animator);
         break;
      case 1:
         HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior)this.target;
         behavior.t = null;
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      // On start, type 0 passes the event to the bar's D0 listener. If C() returns a button, its X
      // translation is then set from BottomAppBar.x.
      switch(this.type) {
      case 1:
      default:
         super.onAnimationStart(animator);
         break;
      case 0:
         BottomAppBar bottomAppBar = (BottomAppBar)this.target;
         bottomAppBar.D0.onAnimationStart(animator);
         FloatingActionButton button = bottomAppBar.C();
         if (button != null) {
            button.setTranslationX(BottomAppBar.x(bottomAppBar));
         }
      }
   }
}
