/*
 * Adapts Animation.AnimationListener to AnimationCallback, ignoring start and repeat events.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Hands the end of an animation to its callback, if there is one.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    /**
     * May be null.
     */
    public final AnimationCallback callback;
    public final Animation animation;

    public AnimationEndListener(AnimationCallback callback, Animation animation) {
        this.callback = callback;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null callback is allowed, and the end event is then ignored.
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
