/*
 * Draws on top of the children after they are drawn, checking each on-screen pair of neighbours in
 * child order and drawing at the bottom edge of the upper one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws the divider between two adjacent items when both have a view type from itemTypes, so a
 * run of such items is split by lines while the rows around it are not.
 */
public final class ItemTypeDividerDecoration extends RecyclerView.ItemDecoration {
    public final List<Integer> itemTypes;
    public final Drawable divider;

    public ItemTypeDividerDecoration(List<Integer> itemTypes, Drawable divider) {
        this.itemTypes = itemTypes;
        this.divider = divider;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of the last child, since every check needs a next one; with zero or one
        // child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            View next = parent.getChildAt(i + 1);
            if (itemTypes.contains(parent.getChildViewHolder(child).getItemViewType())
                    && itemTypes.contains(parent.getChildViewHolder(next).getItemViewType())) {
                // The divider sits inside the upper child's bottom edge: a 2px divider under a
                // child whose bottom is 300 gets bounds from 298 to 300, between the parent's left
                // and right padding.
                int top = child.getBottom() - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, child.getBottom());
                divider.draw(canvas);
            }
        }
    }
}
