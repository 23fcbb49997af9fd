/*
 * Runs an end-of-animation action chosen by kind. Only kind 0 does anything: it finishes the
 * owner's animation and then hands the owner's drawable to its binder. Other kinds ignore the
 * event.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The other role of AnimatorEndListener (kind 0: material's indeterminate progress animator
 * completion), a library internal the app never runs.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    public AnimatorEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                super.onAnimationEnd(animator);
                Animated animated = (Animated) this.owner;
                animated.finishAnimation();
                DrawableBinder drawableBinder = animated.binder;
                // The binder is optional; without one the drawable is not attached anywhere.
                if (drawableBinder != null) {
                    drawableBinder.attachDrawable(animated.drawable);
                }
                return;
            }
        }
    }
}
