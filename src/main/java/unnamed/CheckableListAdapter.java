/*
 * Adds a selection set to ListBackedAdapter. Each row's box gets a CheckListener, which adds the
 * row's item to selectedItems or removes it. refreshSelection trims the set after the list
 * changes. Being a HashSet, the selection relies on the items' equals and hashCode, so equal items
 * share one selection state.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * A list whose rows can be checked; the checked items are kept in selectedItems. Each row is a
 * HolderBase that shows its item.
 */
public abstract class CheckableListAdapter<T> extends ListBackedAdapter<T, RecyclerView.ViewHolder> {

    public final HashSet<T> selectedItems = new HashSet<>();

    /**
     * Drops from the selection the items that are no longer in the list.
     */
    public final void refreshSelection() {
        // For example, with items [a, b] and a selection {a, c}, the selection becomes {a}.
        selectedItems.retainAll(items);
    }

    /**
     * Every holder this adapter binds must be a HolderBase, or the cast throws ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBase<T>) holder).bind((T) items.get(position));
    }

    /**
     * Checking a row's box adds its item to the selection, unchecking removes it.
     */
    public static class CheckListener<T, VH extends RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {
        public final T item;
        public final CheckableListAdapter<T> checkableAdapter;

        public CheckListener(T item, CheckableListAdapter<T> checkableAdapter) {
            this.item = item;
            this.checkableAdapter = checkableAdapter;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                checkableAdapter.selectedItems.add(item);
            } else {
                checkableAdapter.selectedItems.remove(item);
            }
        }
    }
}
