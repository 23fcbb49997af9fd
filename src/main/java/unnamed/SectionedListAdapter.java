/*
 * A RecyclerView adapter keeps sections in two forms: the grouped form in data, filled by
 * addSectionItem, and the flat row list in items, rebuilt from it by notifyDataChanged. View types
 * come from data, but rows are bound from items, so the two agree only after notifyDataChanged has
 * run since the last addSectionItem. Selection is a plain set that changeMode, selectAll and
 * deselectAll edit. selectAll and deselectAll also report the new set to selectionListener when
 * one is set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows grouped in sections, each section a header row followed by its item rows; in CHECKABLE mode
 * item rows can be checked, the checked ones are kept in selectedItems. The rows (headers and
 * items, in list order) stand in {@link #items}, so a paged adapter can wrap this one.
 */
public abstract class SectionedListAdapter<Key, Value> extends ListBackedAdapter<Object, HolderBase<Object>> {

    public static final int SECTION_TYPE = 0;

    public static final int ITEM_TYPE = 1;

    /**
     * The LinkedHashMap keeps sections in the order their keys were first added, and
     * notifyDataChanged lays rows out in that order.
     */
    public final SectionedData<Key, Value> data = new GroupedList<>(new LinkedHashMap());

    public final HashSet<Value> selectedItems = new HashSet<>();

    public ViewState mode = ViewState.MAIN;

    public SelectionListener selectionListener;

    public abstract RecyclerView.ViewHolder createSectionViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    /**
     * Creates the key's list on first use and appends to it. Adding the same value twice shows it
     * twice, and nothing is redrawn until notifyDataChanged.
     */
    public final void addSectionItem(Key key, Value value) {
        Map<Key, List<Value>> groups = ((GroupedList<Key, Value>) data).groups;
        if (!groups.containsKey(key)) {
            groups.put(key, new java.util.ArrayList<>());
        }
        groups.get(key).add(value);
    }

    /**
     * Lays the sections out as rows again and redraws the list.
     */
    public final void notifyDataChanged() {
        // Clearing first keeps repeated calls from doubling rows. For example, groups A:[x,y] and
        // B:[z] become the five rows A, x, y, B, z.
        items.clear();
        for (Map.Entry<Key, List<Value>> group : ((GroupedList<Key, Value>) data).groups.entrySet()) {
            items.add(group.getKey());
            items.addAll(group.getValue());
        }
        refresh();
    }

    /**
     * Leaving CHECKABLE mode drops the selection.
     */
    public final void changeMode(ViewState mode) {
        this.mode = mode;
        // Any mode other than CHECKABLE empties the selection, but the listener is not told of
        // this change.
        if (mode != ViewState.CHECKABLE) {
            selectedItems.clear();
        }
    }

    /**
     * Checks every item of every section; the rows are redrawn by the caller.
     */
    public final void selectAll() {
        for (List<Value> group : ((GroupedList<Key, Value>) data).groups.values()) {
            // selectedItems is a HashSet, so a value present in two sections, or added twice, is
            // counted once.
            selectedItems.addAll(group);
        }
        notifySelectionChanged();
    }

    public final void deselectAll() {
        selectedItems.clear();
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            // The listener gets a read-only view over the live set rather than a snapshot, so
            // later changes to the selection show through it.
            selectionListener.onSelectionChanged(Collections.unmodifiableSet(selectedItems));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Header positions carry a null value and so map to SECTION_TYPE; every other position
        // maps to ITEM_TYPE.
        return data.getItemAt(position).value == null ? SECTION_TYPE : ITEM_TYPE;
    }

    @Override
    public final HolderBase<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        // SECTION_TYPE goes to createSectionViewHolder and any other type to
        // createHeaderViewHolder. The cast requires the subclass to return a HolderBase.
        return (HolderBase<Object>) (viewType == SECTION_TYPE ? createSectionViewHolder(parent, viewType) : createHeaderViewHolder(parent));
    }

    @Override
    public final void onBindViewHolder(HolderBase<Object> holder, int position) {
        // Binds the object from items: a header row passes its section key and an item row passes
        // its value.
        holder.bind(items.get(position));
    }
}
