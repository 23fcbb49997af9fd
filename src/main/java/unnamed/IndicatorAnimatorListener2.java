/*
 * Copies the two animated coordinates of each animation frame into the indicator controller's
 * shared AnimationValue. It then passes that same object to the controller's callback when one is
 * set.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class IndicatorAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorController controller;

    public IndicatorAnimatorListener2(IndicatorController indicatorController) {
        this.controller = indicatorController;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IndicatorController indicatorController = this.controller;
        // Fails with NullPointerException before any frame data is read if the controller is null.
        indicatorController.getClass();
        int intValue = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
        int intValue2 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE")).intValue();
        AnimationValue animationValue = indicatorController.value;
        animationValue.coordinate = intValue;
        animationValue.coordinateReverse = intValue2;
        ComponentRegistry.Callback callback = indicatorController.listener;
        if (callback != null) {
            ((com.rd.a) callback).a(animationValue);
        }
    }
}
