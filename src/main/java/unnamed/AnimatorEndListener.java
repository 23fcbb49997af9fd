package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    public AnimatorEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 finishes the animation and reattaches its drawable; any other kind resets the view
     * and starts its animator again.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                super.onAnimationEnd(animator);
                Animated animated = (Animated) this.owner;
                animated.finishAnimation();
                DrawableBinder drawableBinder = animated.binder;
                // The drawable is reattached only when a binder is present.
                if (drawableBinder != null) {
                    drawableBinder.attachDrawable(animated.drawable);
                }
                return;
            }
            default: {
                ExposedDropdownMenuEndIconDelegate animatedView = (ExposedDropdownMenuEndIconDelegate) this.owner;
                animatedView.refreshIconState();
                // Restarting here from onAnimationEnd makes the animation loop until it is stopped
                // elsewhere.
                animatedView.fadeInAnimator.start();
                return;
            }
        }
    }
}
