/*
 * Coordinator layout behavior that sizes and places a child view below the AppBarLayout that the
 * subclass's findAppBar picks from coordinatorLayout.o(view). m measures the child only when its
 * layout height is -1 or -2, and y positions it from the header's bottom edge, shifts it up by an
 * offset derived from offsetRange and getScaleFactor, and records the gap in overlapTop. childRect
 * and outRect are reused by every y call, so their contents only hold for the current call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.List;
import java.util.WeakHashMap;

public abstract class HeaderScrollingBehavior extends lI0<View> {
    public final Rect childRect;
    public int offsetRange;
    public final Rect outRect;
    /**
     * Gap between the laid-out child's top, taken before the offset shift, and the header's
     * bottom; reset to 0 when no header is found.
     */
    public int overlapTop;

    public abstract AppBarLayout findAppBar(List list);

    public int getDependencyHeight(View view) {
        return view.getMeasuredHeight();
    }

    public float getScaleFactor(View view) {
        return 1.0f;
    }

    public HeaderScrollingBehavior() {
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlapTop = 0;
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlapTop = 0;
    }

    @Override
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int parentWidthSpec, int widthUsed, int parentHeightSpec) {
        // Only heights -1 and -2 are handled; any other fixed height makes m return false without
        // measuring the child.
        int height = view.getLayoutParams().height;
        if (height != -1 && height != -2) {
            return false;
        }
        AppBarLayout header = findAppBar(coordinatorLayout.o(view));
        if (header == null) {
            return false;
        }
        int translation = 0;
        int size = View.MeasureSpec.getSize(parentHeightSpec);
        // A zero spec size falls back to the coordinator's current height; with a header that fits
        // system windows and known insets, d() and a() are added to the spec size.
        if (size > 0) {
            WeakHashMap<View, wI0> viewMap = SH0.a_4;
            if (header.getFitsSystemWindows()) {
                KJ0 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                if (lastWindowInsets != null) {
                    size += lastWindowInsets.d() + lastWindowInsets.a();
                }
            }
        } else {
            size = coordinatorLayout.getHeight();
        }
        // Example: spec size 1000 and a 200-pixel header with the default getDependencyHeight give
        // 1200; other behaviors subtract the header to reach 1000, while the SearchBar behavior
        // keeps 1200 and translates the child up by 200.
        int availableHeight = getDependencyHeight(header) + size;
        int measuredHeight = header.getMeasuredHeight();
        if (this instanceof SearchBar.ScrollingViewBehavior) {
            translation = -measuredHeight;
        } else {
            availableHeight -= measuredHeight;
        }
        view.setTranslationY(translation);
        coordinatorLayout.w(parentWidthSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight, height == -1 ? 1073741824 : Integer.MIN_VALUE), view);
        return true;
    }

    @Override
    public final void y(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        AppBarLayout header = findAppBar(coordinatorLayout.o(view));
        if (header != null) {
            CoordinatorLayout.f layoutParams = (CoordinatorLayout.f) view.getLayoutParams();
            int left = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
            int top = header.getBottom() + layoutParams.topMargin;
            int right = (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin;
            // Adding header.getBottom() gives the frame the parent's full height starting at the
            // header's bottom; parent height 1000 and header bottom 200 give top 200 and bottom
            // 1200 before padding and margins.
            int bottom = ((coordinatorLayout.getHeight() + header.getBottom()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin;
            Rect rect = this.childRect;
            rect.set(left, top, right, bottom);
            KJ0 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                WeakHashMap<View, wI0> viewMap = SH0.a_4;
                // Insets b() and c() narrow the frame sideways only when the parent fits system
                // windows and the child does not.
                if (coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                    rect.left += lastWindowInsets.b();
                    rect.right -= lastWindowInsets.c();
                }
            }
            int gravity = layoutParams.c;
            if (gravity == 0) {
                gravity = 8388659;
            }
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            Rect rect2 = this.outRect;
            Gravity.apply(gravity, measuredWidth, measuredHeight, rect, rect2, layoutDirection);
            int offset = 0;
            // A zero offsetRange leaves the child unshifted; offsetRange 50 with the default scale
            // 1.0 passes 50 to d31.r with bounds 0 and 50.
            if (this.offsetRange != 0) {
                float scale = getScaleFactor(header);
                int range = this.offsetRange;
                offset = d31.r((int) (scale * range), 0, range);
            }
            view.layout(rect2.left, rect2.top - offset, rect2.right, rect2.bottom - offset);
            this.overlapTop = rect2.top - header.getBottom();
            return;
        }
        coordinatorLayout.v(layoutDirection, view);
        this.overlapTop = 0;
    }
}
