/*
 * An animator listener that holds a kind code and an untyped owner; when an animation ends, it
 * casts the owner to the dropdown end-icon delegate and chains into that delegate's fade-in
 * animation.
 */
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
     * The dropdown's end icon state is refreshed and its fade-in animator started again.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Every kind value takes the default branch, so the owner must be an
        // ExposedDropdownMenuEndIconDelegate or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                ExposedDropdownMenuEndIconDelegate animatedView = (ExposedDropdownMenuEndIconDelegate) this.owner;
                animatedView.refreshIconState();
                animatedView.fadeInAnimator.start();
                return;
            }
        }
    }
}
