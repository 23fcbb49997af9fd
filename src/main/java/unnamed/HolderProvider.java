/*
 * One callback builds a row holder from the parent and a view type, in the shape of a RecyclerView
 * adapter's creation call.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the row holders of a list.
 */
public interface HolderProvider<VH extends RecyclerView.ViewHolder> {

    VH onCreateViewHolder(ViewGroup parent, int viewType);
}
