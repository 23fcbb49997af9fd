/*
 * Adapter that keeps its rows in a raw ArrayList. submitList copies the given list's elements into
 * it, so later changes to that list do not show, then rebinds the rows and updates the empty view.
 * A null list throws NullPointerException from addAll, after the old rows are already cleared.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of rows that is replaced as a whole.
 */
public abstract class EntityListAdapter<Entity, VH extends RecyclerView.ViewHolder> extends EmptyViewAdapter<VH> {

    /**
     * The rows shown, in order.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Shows the given rows in place of the current ones.
     */
    public void submitList(List list) {
        items.clear();
        items.addAll(list);
        refresh();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
