/*
 * Drives a spinner ring across repeats of its animation. Each repeat takes the arc's finished
 * position as the next starting point and moves to the next color. It then either counts another
 * rotation or, when the drawable is finishing, restarts the animation once.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimationListener implements Animator.AnimatorListener {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.Arc ring;

    public RingAnimationListener(SpinnerDrawable drawable, SpinnerDrawable.Arc ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        SpinnerDrawable drawable = this.drawable;
        SpinnerDrawable.Arc ring = this.ring;
        // Setting the arc to progress 1 before copying trims and rotation makes the next cycle
        // start where this one ended.
        drawable.updateArc(1.0f, ring, true);
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // Colors cycle; with three colors, index 2 wraps to 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        boolean finishing = drawable.finishing;
        if (!finishing) {
            drawable.rotationCount += 1.0f;
            return;
        }
        // Clearing the flag first means a finish request causes only one restart. The restart runs
        // with a 1332 ms duration, and the arrow is hidden.
        drawable.finishing = false;
        animation.cancel();
        animation.setDuration(1332L);
        animation.start();
        if (ring.showArrow) {
            ring.showArrow = false;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        // The rotation count restarts at zero each time the animation begins.
        this.drawable.rotationCount = 0.0f;
    }
}
