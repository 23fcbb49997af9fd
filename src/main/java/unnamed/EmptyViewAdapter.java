package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that can tell whether it has rows to show.
 */
public abstract class EmptyViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Redraws every row after the items changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
