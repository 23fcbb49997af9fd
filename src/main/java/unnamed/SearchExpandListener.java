/*
 * Animation update listener that moves a corner radius from startRadius toward endRadius as the
 * animation runs. On every frame it applies that radius, together with the fixed bounds, to the
 * search view's rounded clipping layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class SearchExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endRadius;
    public final float startRadius;
    public final Rect bounds;
    public final com.google.android.material.search.e searchView;

    public SearchExpandListener(com.google.android.material.search.e searchView,
                                float startRadius,
                                float endRadius,
                                Rect bounds) {
        this.searchView = searchView;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.material.search.e view = this.searchView;
        view.getClass();
        float fraction = valueAnimator.getAnimatedFraction();
        // The radius follows the animated fraction rather than elapsed time, so any interpolator
        // on the animator also shapes how the radius changes.
        float cornerRadius = AnimationUtils.lerp(this.startRadius, this.endRadius, fraction);
        ClippableRoundedCornerLayout roundedLayout = view.c;
        // getClass throws a NullPointerException if the layout is null.
        roundedLayout.getClass();
        Rect from = this.bounds;
        roundedLayout.a(from.left, from.top, from.right, from.bottom, cornerRadius);
    }
}
