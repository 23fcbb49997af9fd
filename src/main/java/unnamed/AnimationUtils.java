/*
 * Shared interpolator instances, plus helpers that map an animation fraction onto a value range.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final PathCurveInterpolator pathInterpolator = new PathCurveInterpolator();
    public static final FastOutSlowInCurve fastOutSlowIn = new FastOutSlowInCurve();
    public static final TableInterpolator emphasizedInterpolator = new TableInterpolator(TableInterpolator.DEFAULT_TABLE);
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return Registrar.interpolate(endValue, startValue, fraction, startValue);
    }

    /**
     * Returns startValue up to startFraction and endValue from endFraction on, and remaps the
     * fraction in between; e.g. 0 to 10 over 0.2–0.6 at fraction 0.4 passes 0.5 on to lerp.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }

        if (fraction >= endFraction) {
            return endValue;
        }

        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(float fraction, int startValue, int endValue) {
        // Math.round of the scaled span, then the start offset; fraction 0.5 from 10 to 20 gives
        // round(5.0) + 10 = 15.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
