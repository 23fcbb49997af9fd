/*
 * Animation update listener that copies each frame's integer value into the indicator's shared
 * state, then passes that state to the callback when one is set.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorView indicator;

    public IndicatorAnimatorListener(IndicatorView indicatorView) {
        this.indicator = indicatorView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IndicatorView indicatorView = this.indicator;
        // getClass serves only to throw NullPointerException early when the indicator is null.
        indicatorView.getClass();
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        IndicatorState indicatorState = indicatorView.state;
        indicatorState.animatedValue = intValue;
        ComponentRegistry.Callback callback = indicatorView.callback;
        if (callback != null) {
            ((com.rd.a) callback).a(indicatorState);
        }
    }
}
