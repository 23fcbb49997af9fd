/*
 * Adds window insets to a view's relative padding, applies the padding, and returns the insets
 * unchanged.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PaddingInsetsListener implements InsetsUtils.OnApplyInsetsListener {
    @Override
    public final WindowInsetsValues onApplyInsets(View view, WindowInsetsValues insets, InsetsUtils.RelativePadding padding) {
        padding.bottom += insets.getBottomInset();
        WeakHashMap<View, ViewAnimator> animatorMap = ViewPropertyHelper.animatorMap;
        int layoutDirection = view.getLayoutDirection();
        int left = insets.getLeftInset();
        int right = insets.getRightInset();
        // Layout direction 1 is right-to-left.
        boolean isRtl = layoutDirection == 1;
        // In right-to-left layout, the right inset goes to the start side and the left inset to
        // the end. Example: RTL with left 10 and right 30 adds 30 to start and 10 to end.
        padding.start += isRtl ? right : left;
        int end = padding.end;
        if (!isRtl) {
            // left now holds the inset for the end side, which is the right inset in left-to-right
            // layout.
            left = right;
        }
        padding.end = end + left;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
