package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that makes the view holders of its rows.
 */
public interface HolderFactory<VH extends RecyclerView.ViewHolder> {
}
