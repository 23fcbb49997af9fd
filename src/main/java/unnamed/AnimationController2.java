/*
 * Drives an indicator animation from integer value animators that write into an AnimationValue and
 * pass it to the listener, which is cast to com.rd.IndicatorManager. The reversed flag decides
 * which of startValue and endValue each update writes. calculateBounds gives a square of half-side
 * radius around centerX and centerY. setProgress seeks the children of the AnimatorSet in order
 * for a fraction of animationDuration, so it needs animator to be an AnimatorSet whose children
 * are all ValueAnimators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.AnimationValue;
import com.rd.BaseAnimation;
import com.rd.ValueController;

public class AnimationController2 extends BaseAnimation {

    public final AnimationValue animValue = new AnimationValue();
    /**
     * When false, radius animators write endValue and the others write startValue; when true the
     * two roles swap.
     */
    public boolean reversed;
    public int centerX;
    public int centerY;
    public int radius;

    public AnimationController2(ValueController.UpdateListener callback) {
        super(callback);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * With centerX 50, centerY 40 and radius 10, outward bounds are left 40, top 30, right 60,
     * bottom 50; inward swaps them to left 60, top 50, right 40, bottom 30, so left is greater
     * than right.
     */
    public final Bounds calculateBounds(boolean inward) {
        int left;
        int top;
        int right;
        int bottom;
        if (inward) {
            left = centerX + radius;
            top = centerY + radius;
            right = centerX - radius;
            bottom = centerY - radius;
        } else {
            left = centerX - radius;
            top = centerY - radius;
            right = centerX + radius;
            bottom = centerY + radius;
        }
        return new Bounds(left, top, right, bottom);
    }

    public final ValueAnimator createValueAnimator(int start, int end, long duration, boolean isRadius, final AnimationValue value) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The cast to Integer holds because the animator was built with ofInt.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                if (!AnimationController2.this.reversed) {
                    if (isRadius) {
                        value.endValue = intValue;
                    } else {
                        value.startValue = intValue;
                    }
                } else if (isRadius) {
                    value.startValue = intValue;
                } else {
                    value.endValue = intValue;
                }
                // Updates are pushed only when a listener is set, and any non-null listener must
                // be an IndicatorManager for the cast to succeed.
                if (listener != null) {
                    ((com.rd.IndicatorManager) listener).onValueUpdated(value);
                }
            }
        });
        return animator;
    }

    public AnimationController2 setProgress(float progress) {
        // With no animator there is nothing to seek, so the controller is returned unchanged.
        if (animator == null) {
            return this;
        }
        // With progress 0.5 and animationDuration 1000, playTime is 500; children of 300 and 400
        // ms are set to 300 and 200, and any later child is set to 0.
        long playTime = (long) (progress * animationDuration);
        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) child;
            long duration = valueAnimator.getDuration();
            if (playTime <= duration) {
                duration = playTime;
            }
            valueAnimator.setCurrentPlayTime(duration);
            playTime -= duration;
        }
        return this;
    }

    public final class Bounds {
        public final int bottom;
        public final int left;
        public final int right;
        public final int top;

        public Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
