/*
 * Backs a RecyclerView with values grouped under keys in an insertion-ordered map, flattened so
 * that each key shows as a header row followed by its values. getItemCount counts one row per key
 * plus its values. getItemViewType returns headerType for positions without a value and itemType
 * for the rest, and getItem returns the key or the value to match. The holder field is always a
 * GroupedList, which several methods cast to.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerAdapter2<Key, Value, VH extends RecyclerView.ViewHolder & BindableHolder> extends EmptyViewAdapter<VH> implements EntityCollection, HolderFactory<VH> {
    public final int headerType = 1;
    public final SectionedData<Key, Value> holder;
    public final int itemType = 2;

    public abstract VH onCreateItemHolder(ViewGroup container, int position);

    public abstract RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup container);

    public abstract void setItems(List items);

    public RecyclerAdapter2() {
        // A LinkedHashMap keeps keys in insertion order, and that order fixes the order of the
        // headers.
        LinkedHashMap map = new LinkedHashMap();
        GroupedList groupedList = new GroupedList(map);
        Preconditions.checkNotNull(groupedList, "Map holder must be not null");
        this.holder = groupedList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup container, int viewType) {
        if (viewType < this.headerType || viewType >= this.itemType) {
            return (VH) onCreateFooterHolder(container);
        }
        return onCreateItemHolder(container, viewType - this.headerType);
    }

    @Override
    public int getItemViewType(int position) {
        GroupedList.Position itemAt = ((GroupedList) this.holder).getItemAt(position);
        // A position whose value is null is a header row.
        boolean z = itemAt.value == null;
        if (!z) {
            int i = this.itemType;
            getItem(position);
            return i;
        }
        int i2 = this.headerType;
        getItem(position);
        return i2;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        ((BindableHolder) holder).bind(getItem(position));
    }

    /**
     * Creates the key's list on first use, so a duplicate key appends to its existing group rather
     * than adding a second header.
     */
    public final void addItem(LocalDateMto key, Object value) {
        Map map = ((GroupedList) this.holder).groups;
        if (!map.containsKey(key)) {
            map.put(key, new ArrayList());
        }
        ((List) map.get(key)).add(value);
    }

    @Override
    @Deprecated
    public final void setAll(List collection) {
        setItems(collection);
    }

    @Override
    @Deprecated
    public final ArrayList toArrayList() {
        // The cast holds because getItems always builds an ArrayList.
        return (ArrayList) getItems();
    }

    @Override
    public final List getItems() {
        ArrayList linkedList = new ArrayList();
        // Builds a fresh snapshot row by row, headers included, resolving each position through
        // getItemAt.
        for (int i = 0; i < getItemCount(); i++) {
            linkedList.add(getItem(i));
        }
        return linkedList;
    }

    public final Object getItem(int position) {
        GroupedList.Position itemAt = ((GroupedList) this.holder).getItemAt(position);
        Object value = itemAt.value;
        return value == null ? itemAt.key : value;
    }

    @Override
    public final int getItemCount() {
        GroupedList groupedList = (GroupedList) this.holder;
        int i = 0;
        for (Object key : groupedList.groups.keySet()) {
            // The +1 counts the key's header row, so groups of 2 and 1 values give 3 + 2 = 5 rows.
            i += ((List) groupedList.groups.get(key)).size() + 1;
        }
        return i;
    }
}
