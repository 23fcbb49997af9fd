/*
 * Starts an AnimationSet on a view. Child animations whose duration is 0 get the given duration
 * and explicit durations are kept. The end of the set is reported to the callback through
 * AnimationEndListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationSet;

public final class AnimationStarter {

    public interface AnimationMarker {}

    public static void startWithDuration(final View view, final AnimationSet animation, int duration, final AnimationCallback runnable) {
        for (int i = 0; i < animation.getAnimations().size(); i++) {
            if (animation.getAnimations().get(i).getDuration() == 0) {
                animation.getAnimations().get(i).setDuration(duration);
            }
        }
        // This replaces any listener already set on the animation set.
        animation.setAnimationListener(new AnimationEndListener(runnable, animation));
        view.startAnimation(animation);
    }
}
