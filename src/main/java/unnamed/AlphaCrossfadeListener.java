/*
 * Crossfades two action menu views. On each animation frame it reads the animated fraction, has
 * CrossfadeHelper compute two alphas into a reused array, and applies slot 0 to the outgoing view
 * and slot 1 to the incoming one.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class AlphaCrossfadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final View fromView;
    public final View toView;

    public final float[] alphas = new float[2];

    public AlphaCrossfadeListener(ActionMenuView fromView, ActionMenuView toView) {
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator that produces Float values, such as one built with
        // ofFloat; any other value type throws ClassCastException.
        float fraction = (Float) animator.getAnimatedValue();
        CrossfadeHelper.computeAlphas(fraction, alphas);
        if (fromView != null) {
            fromView.setAlpha(alphas[0]);
        }
        if (toView != null) {
            toView.setAlpha(alphas[1]);
        }
    }
}
