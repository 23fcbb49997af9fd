/*
 * Redraws on each animation frame by invalidating the parent of the controller's target view, so
 * the parent repaints every update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final PlaceholderInterface owner;

    public AnimationInvalidator(PlaceholderInterface owner, View view) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // owner must be a ViewAnimationController.UpdateCallback, or the cast throws
        // ClassCastException, and the target view must have a View parent.
        ViewAnimationController.UpdateCallback c = (ViewAnimationController.UpdateCallback) this.owner;
        ((View) c.controller.targetView.getParent()).invalidate();
    }
}
