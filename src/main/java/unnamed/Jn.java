/*
 * Animation listener that passes each animated float and the stored state to Ln.d, then calls
 * drawable.a with the same value, the state and false. Finally it invalidates the drawable so that
 * it is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class Jn implements ValueAnimator.AnimatorUpdateListener {
    public final Ln.a a;
    public final Ln b;

    public Jn(Ln drawable, Ln.a state) {
        this.b = drawable;
        this.a = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Ln drawable = this.b;
        drawable.getClass();
        Ln.a state = this.a;
        Ln.d(floatValue, state);
        drawable.a(floatValue, state, false);
        drawable.invalidateSelf();
    }
}
