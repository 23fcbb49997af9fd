/*
 * One callback builds a row holder from its container and the row's position, not a view type.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the holder of an item row of a list adapter.
 */
public interface HolderFactory<VH extends RecyclerView.ViewHolder> {
    VH onCreateItemHolder(ViewGroup container, int position);
}
