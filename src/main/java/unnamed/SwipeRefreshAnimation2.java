/*
 * Animates the refresh indicator back toward its start. As progress goes from 0 to 1, its scale
 * shrinks from mStartingScale to 0 while it moves by the same fraction.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation2 extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation2(SwipeRefreshLayout layout) {
        super();
        this.layout = layout;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        float startingScale = swipeRefreshLayout.mStartingScale;
        // The scale is startingScale * (1 - f); with 0.8 and f = 0.25 it comes to 0.6.
        swipeRefreshLayout.setAnimationProgress(-startingScale * f + startingScale);
        swipeRefreshLayout.moveToStart(f);
    }
}
