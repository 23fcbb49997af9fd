/*
 * Gives runs of adjacent rows whose view type is in ids a solid background with rounded outer
 * corners. The first row of a run rounds its top corners, the last row its bottom ones, and a
 * single row all four. Adjacency follows child order among the laid-out children, so runs are
 * judged only on the rows currently attached. Every draw pass replaces each matching row's
 * background with a new drawable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class GroupedCornerDecoration extends RecyclerView.ItemDecoration {
    public final List<Integer> ids;
    public final float radius;
    public final int color;

    public GroupedCornerDecoration(List<Integer> ids, float radius, int color) {
        this.ids = ids;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int i = 0;
        for (int count = parent.getChildCount(); i < count; ++i) {
            View it = parent.getChildAt(i);
            if (ids.contains(parent.getChildViewHolder(it).getItemViewType())) {
                // For example, with child types A, A, B, A and ids holding A, child 0 gets top
                // corners, child 1 gets bottom corners, and child 3 gets all four.
                int top = (i <= 0 || !ids.contains(parent.getChildViewHolder(parent.getChildAt(i - 1)).getItemViewType())) ? 1 : 0;
                int bottom = ((parent.getChildCount() - 1) <= i || !ids.contains(parent.getChildViewHolder(parent.getChildAt(i + 1)).getItemViewType())) ? 1 : 0;
                float topR = top != 0 ? radius : 0.0f;
                float bottomR = bottom != 0 ? radius : 0.0f;
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color);
                // GradientDrawable takes x and y radii for the top-left, top-right, bottom-right
                // and bottom-left corners in that order, so the first four values set the top
                // corners.
                Float[] radii = new Float[] { Float.valueOf(topR), Float.valueOf(topR), Float.valueOf(topR), Float.valueOf(topR), Float.valueOf(bottomR), Float.valueOf(bottomR), Float.valueOf(bottomR), Float.valueOf(bottomR) };
                float[] floatRadii = new float[radii.length];
                for (int j = 0; j < radii.length; j++) {
                    floatRadii[j] = radii[j];
                }
                drawable.setCornerRadii(floatRadii);
                it.setBackground(drawable);
            }
        }
        canvas.restore();
    }
}
