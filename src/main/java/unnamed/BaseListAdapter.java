/*
 * RecyclerView adapter holding its rows in items. The framework's two-argument create hook ignores
 * viewType and hands off to the subclass's one-argument version, and binding fetches the item at
 * the given position. Every change goes through submitItems, which refreshes the whole list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the items it was last given. Every row has the same kind: the subclass
 * creates it with onCreateViewHolder(ViewGroup) and shows an item in it with bindItem.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Public and mutable; replacing it directly skips the change notification.
     */
    public ArrayList<T> items = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void bindItem(VH holder, T item);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unchecked cast: the created holder must be a VH, or binding fails with
        // ClassCastException.
        return (VH) onCreateViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * The adapter keeps its own copy of the list, so later changes to the caller's list are not
     * shown until it is submitted again.
     */
    public void submitItems(List<T> list) {
        items = new ArrayList<>(list);
        notifyDataChanged();
    }

    /**
     * After a failed load the list is emptied, so the error text is shown with no stale rows.
     */
    public void setError() {
        submitItems(new ArrayList<T>());
    }

    public void notifyDataChanged() {
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }
}
