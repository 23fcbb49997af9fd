/*
 * Sets the left and right edges of the indicator drawable between the rectangles obtained for the
 * two views, using the progress fraction f and keeping its top and bottom. The edge on the side
 * being moved toward follows a sine curve and the trailing edge follows one minus cosine. At f =
 * 0.5 these give about 0.71 and 0.29, so the indicator stretches at mid-way and both edges arrive
 * at f = 1.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        float f2;
        float f3;
        RectF a2 = com.google.android.material.tabs.a.a(tabLayout, view);
        RectF a3 = com.google.android.material.tabs.a.a(tabLayout, view2);
        if (a2.left < a3.left) {
            double d = 3.141592653589793d * f;
            f3 = (float) (1.0d - Math.cos(d / 2.0d));
            f2 = (float) Math.sin(d / 2.0d);
        } else {
            double d2 = 3.141592653589793d * f;
            f2 = (float) (1.0d - Math.cos(d2 / 2.0d));
            f3 = (float) Math.sin(d2 / 2.0d);
        }
        drawable.setBounds(Interpolation.lerp(f3, (int) a2.left, (int) a3.left), drawable.getBounds().top, Interpolation.lerp(f2, (int) a2.right, (int) a3.right), drawable.getBounds().bottom);
    }
}
