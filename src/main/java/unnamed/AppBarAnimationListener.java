/*
 * On each animation frame, reads the animator's Float value and applies it as elevation to the
 * held drawable and, when the app bar's G is an ElevationDrawable, to that as well. It then calls
 * b() on every entry of the app bar's C list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ElevationDrawable progressDrawable;

    public AppBarAnimationListener(AppBarLayout appBarLayout, ElevationDrawable drawable) {
        this.appBarLayout = appBarLayout;
        this.progressDrawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.K;
        AppBarLayout appBarLayout = this.appBarLayout;
        // A null app bar throws NullPointerException here, before any elevation changes.
        appBarLayout.getClass();
        // The animator must produce Float values; any other type throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.progressDrawable.setElevation(floatValue);
        Drawable drawable = appBarLayout.G;
        if (drawable instanceof ElevationDrawable) {
            ((ElevationDrawable) drawable).setElevation(floatValue);
        }
        for (AppBarLayout.f listener : (ArrayList<AppBarLayout.f>) appBarLayout.C) {
            listener.b();
        }
    }
}
