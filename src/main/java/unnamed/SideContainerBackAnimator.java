/*
 * Drives a side container's response to a back gesture. updateProgress shrinks or stretches the
 * view toward its edge as progress grows and counter-scales its children. startAnimation then
 * slides the view out past its edge, or restoreScale animates the scale back to 1 when
 * consumeBackEvent yields an event. The three distances read from resources in the constructor cap
 * how far the view may shrink, grow and compress in height.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

import java.util.WeakHashMap;

public final class SideContainerBackAnimator extends ViewAnimator<View> {
    public final float maxScaleXShrinkDistance;
    public final float maxScaleXGrowDistance;
    public final float maxScaleYDistance;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void restoreScale() {
        // A null result means no back event is held, so nothing is animated.
        if (consumeBackEvent() != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            View view = this.view;
            // Each playTogether call adds to the same set, so the view and every child animate
            // back together for cancelDuration.
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
                }
            }
            animatorSet.setDuration(cancelDuration);
            animatorSet.start();
        }
    }

    public final void startAnimation(BackEvent backEvent, int edge, AnimatorListenerAdapter listenerAdapter, ValueAnimator.AnimatorUpdateListener updateListener) {
        // Passed with the edge to HideAnimationEndListener, for use when the slide ends.
        boolean z = backEvent.swipeEdge == 0;
        WeakHashMap weakHashMap = ViewPropertyHelper.viewMetadata;
        View view = this.view;
        // Gravity.LEFT is 3, so this is true when the edge resolves to the left once the layout
        // direction is applied.
        boolean z2 = (Gravity.getAbsoluteGravity(edge, view.getLayoutDirection()) & 3) == 3;
        float width = view.getScaleX() * view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margin = z2 ? marginParams.leftMargin : marginParams.rightMargin;
        } else {
            margin = 0;
        }
        // Example: width 300 at scaleX 1.05 with leftMargin 16 gives 315 + 16 = 331, negated to
        // -331 for a left edge, so the view moves its full scaled width plus margin past that
        // edge.
        width = width + margin;
        if (z2) {
            width = -width;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width);
        if (updateListener != null) {
            ofFloat.addUpdateListener(updateListener);
        }
        ofFloat.setInterpolator(new BackEaseOut());
        ofFloat.setDuration(AnimationUtils.lerpInt(backEvent.progress, hideDurationStart, hideDurationEnd));
        ofFloat.addListener(new HideAnimationEndListener(this, z, edge));
        // The hide listener was added first, so it is called before the caller's adapter for each
        // event.
        ofFloat.addListener(listenerAdapter);
        ofFloat.start();
    }

    public final void updateProgress(int edge, float f, boolean z) {
        float interpolation = interpolator.getInterpolation(f);
        WeakHashMap weakHashMap = ViewPropertyHelper.viewMetadata;
        View view = this.view;
        boolean z2 = false;
        boolean z3 = (Gravity.getAbsoluteGravity(edge, view.getLayoutDirection()) & 3) == 3;
        // z2 is true when z matches the edge side; the view then grows in width, otherwise it
        // shrinks.
        if (z == z3) {
            z2 = true;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Skips the update before layout, where a zero size would be divided by below.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Distances become scale fractions; example: a grow distance of 24 with width 400 gives
        // 0.06, so at interpolation 0.5 scaleX becomes 1.03.
        float f2 = this.maxScaleXShrinkDistance / width;
        float f3 = this.maxScaleXGrowDistance / width;
        float f4 = this.maxScaleYDistance / height;
        // The pivot sits on the edge side: x 0 for a left edge, the full width for a right edge.
        view.setPivotX(z3 ? 0.0f : width);
        float lerp = AnimationUtils.lerp(0.0f, z2 ? f3 : -f2, interpolation);
        float f5 = 1.0f + lerp;
        view.setScaleX(f5);
        float lerp2 = 1.0f - AnimationUtils.lerp(0.0f, f4, interpolation);
        view.setScaleY(lerp2);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                float pivotX;
                if (z3) {
                    // In the child's coordinates this is the parent's right edge (width minus
                    // left); the else branch gives the parent's left edge.
                    pivotX = (width - childAt.getRight()) + childAt.getWidth();
                } else {
                    pivotX = -childAt.getLeft();
                }
                childAt.setPivotX(pivotX);
                // Puts the child's y pivot on the parent's top edge.
                childAt.setPivotY(-childAt.getTop());
                float f6 = z2 ? 1.0f - lerp : 1.0f;
                float f7 = 1.0f;
                if (lerp2 != 0.0f) {
                    // Makes the child's total y scale (lerp2 × f7) equal its total x scale (f5 ×
                    // f6), so children keep their aspect ratio; the zero check avoids dividing by
                    // zero.
                    f7 = (f5 / lerp2) * f6;
                }
                childAt.setScaleX(f6);
                childAt.setScaleY(f7);
            }
        }
    }
}
