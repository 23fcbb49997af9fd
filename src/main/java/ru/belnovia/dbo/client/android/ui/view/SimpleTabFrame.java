package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.ViewUtils;

/**
 * Frame that keeps at most one of its visible children shown; decided once per child as it is
 * added.
 */
public class SimpleTabFrame extends FrameLayout {

    /**
     * Whether a child added so far was visible when added; once set, it stays set.
     */
    public boolean lastVisible = false;

    public SimpleTabFrame(Context context) {
        super(context);
    }

    public SimpleTabFrame( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTabFrame( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Visibility is read after super.addView, so a child added as gone or invisible is forced
        // to gone and leaves lastVisible as it was.
        final boolean visible = child.getVisibility() == View.VISIBLE;
        // show a visible child only if no earlier child was visible
        ViewUtils.setVisibleOrGone(visible && !lastVisible, child);
        lastVisible |= visible;
    }

    /**
     * Removal is refused because lastVisible could not be kept consistent with the remaining
     * children.
     */
    @Override
    public final void removeAllViews() {
        throw new UnsupportedOperationException("view remove is not supported");
    }
}
