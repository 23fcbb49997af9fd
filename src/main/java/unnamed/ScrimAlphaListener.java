/*
 * Animation update listener that copies each animated integer onto a collapsing toolbar as its
 * scrim alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout toolbar;

    public ScrimAlphaListener(final CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as from an int animation; any other type fails
        // this cast.
        final Integer alpha = (Integer) valueAnimator.getAnimatedValue();
        toolbar.setScrimAlpha(alpha);
    }
}
