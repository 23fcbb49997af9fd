package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider under each row of a list. The divider under the last row is drawn
 * only with showLastDivider; with drawDividers off, nothing is drawn and no room is kept.
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public boolean showLastDivider = true;

    public boolean drawDividers = true;

    public ListItemDecoration(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    public void setDrawDividers(boolean drawDividers) {
        this.drawDividers = drawDividers;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (!drawDividers || divider == null) {
            return false;
        }
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLastDivider || position != count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
