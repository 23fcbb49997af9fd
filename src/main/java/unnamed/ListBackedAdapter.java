package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBackedAdapter<Entity, VH extends RecyclerView.ViewHolder> extends EmptyViewAdapter<VH> implements ItemListHolder, HolderProvider<VH> {

    /**
     * Replaces the bound items with a copy of the provided list and refreshes the adapter.
     *
     * @param list for binding
     */
    @Override
    public void setItems(List list) {
        // The list is copied into the own items, so later changes to the caller's list do not
        // reach the adapter.
        ArrayList arrayList = this.items;
        ArrayList source = new ArrayList(list);
        arrayList.clear();
        arrayList.addAll(source);
        refresh();
    }

    @Override
    public final List<Entity> getItems() {
        // Returns the live backing list, not a copy; changes made through it show up only after a
        // refresh.
        return this.items;
    }

    @Override
    @Deprecated
    public final void bindItems(List list) {
        setItems(list);
    }

    @Override
    @Deprecated
    public final ArrayList getItemList() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Clears bound list and refreshes the adapter.
     */
    public void clearItems() {
        this.items.clear();
        refresh();
    }

    /**
     * The list of objects used by this adapter.
     */
    public final ArrayList items = new ArrayList<>();
}
