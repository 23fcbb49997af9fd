/*
 * Watches a view's layout and, only when its bounds change, posts a ViewAction2 built from 0 and
 * the stored CarouselLayoutManager to the view's message queue, so it runs after the current
 * layout pass.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // All four edges equal to their old values means nothing moved or resized, so nothing is
        // posted.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        view.post(new ViewAction2(0, carouselLayoutManager));
    }
}
