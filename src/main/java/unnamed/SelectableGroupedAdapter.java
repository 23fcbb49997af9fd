/*
 * A RecyclerView adapter shows rows grouped by LocalDateMto. addItem files each entity under its
 * date, and getItemCount and getItemAt flatten the groups into one header plus its items per date.
 * onBindViewHolder binds headers through DateHeaderHolder and items through the subclass's
 * HolderBase holders. CheckedChangeListener writes selectedItems directly, and SelectionConverter
 * reads mode. Subclasses implement setItems and createItemHolder and must call refresh after
 * changing the groups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import ru.belnovia.dbo.client.android.R;

/**
 * List of rows grouped under a header per date. In CHECKABLE mode rows can be checked; the checked
 * ones are kept in selectedItems.
 */
public abstract class SelectableGroupedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER_TYPE = 0;

    public static final int ITEM_TYPE = 1;

    /**
     * The LinkedHashMap keeps dates in first-added order, so entities must be added in the order
     * their dates are to be shown.
     */
    public final SectionedData<LocalDateMto, T> itemGroups = new GroupedList<>(new LinkedHashMap());

    public final HashSet<T> selectedItems = new HashSet<>();

    public ViewState mode = ViewState.MAIN;

    /** Replaces the rows with entities, grouped by their dates. */
    public abstract void setItems(List<T> entities);

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    /**
     * Creates a date's list on its first entity and appends to it. No redraw happens here, and the
     * raw casts rely on itemGroups being the GroupedList created above.
     */
    public final void addItem(LocalDateMto key, T value) {
        LinkedHashMap<LocalDateMto, List<T>> groups = (LinkedHashMap) ((GroupedList) itemGroups).groups;
        if (!groups.containsKey(key)) {
            groups.put(key, new ArrayList<>());
        }
        groups.get(key).add(value);
    }

    /** All rows in list order, without the date headers. */
    public final List<T> getItems() {
        // Builds a new list on each call, so changes to it do not reach the groups. For example,
        // d1:[a,b] and d2:[c] give [a, b, c].
        List<T> items = new ArrayList<>();
        for (Object group : ((GroupedList) itemGroups).groups.values()) {
            items.addAll((List<T>) group);
        }
        return items;
    }

    public final boolean isEmpty() {
        // Checks date groups, not rows; addItem always adds a row along with each new group.
        return ((GroupedList) itemGroups).groups.isEmpty();
    }

    public final void refresh() {
        // Redraws every row. Call it after addItem, because addItem does not notify the list.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (Object group : ((GroupedList) itemGroups).groups.values()) {
            // The +1 is each group's header. For example, groups of 2 and 1 items give 3 + 2 = 5
            // positions.
            count += ((List) group).size() + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Header positions carry a null value; every other position is an item.
        return itemGroups.getItemAt(position).value == null ? HEADER_TYPE : ITEM_TYPE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            // The root of statement_date_header must be a TextView, because DateHeaderHolder.bind
            // casts itemView to one.
            return new DateHeaderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.statement_date_header, parent, false));
        }
        return createItemHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is resolved through the groups on every bind, so the groups must not change
        // between refreshes.
        GroupedList.Position item = itemGroups.getItemAt(position);
        if (item.value == null) {
            ((DateHeaderHolder) holder).bind((LocalDateMto) item.key);
        } else {
            ((HolderBase) holder).bind(item.value);
        }
    }

    /** Header of a date group, e.g. "14 December 2026". */
    public static final class DateHeaderHolder extends RecyclerView.ViewHolder {

        public DateHeaderHolder(View itemView) {
            super(itemView);
        }

        /**
         * Formats the date as day number, full month name and four-digit year with a Russian
         * locale. The date must be non-null, because toDate is called on it.
         */
        public final void bind(LocalDateMto date) {
            ((TextView) itemView).setText(new SimpleDateFormat("d MMMM yyyy", new Locale("ru")).format(date.toDate()));
        }
    }

    /** Checks or unchecks one row's entity as its check box changes. */
    public static final class CheckedChangeListener<T> implements CompoundButton.OnCheckedChangeListener {

        public final T item;

        public final SelectableGroupedAdapter<T> adapter;

        public CheckedChangeListener(T item, SelectableGroupedAdapter<T> adapter) {
            this.item = item;
            this.adapter = adapter;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // selectedItems matches by equals and hashCode, so equal entities share one check
            // state. No redraw or listener call follows the change.
            if (isChecked) {
                adapter.selectedItems.add(item);
            } else {
                adapter.selectedItems.remove(item);
            }
        }
    }

    /** Whether a row's check box shows: only while the list is CHECKABLE. */
    public static final class SelectionConverter<T> implements Converter<T, Boolean> {

        public final SelectableGroupedAdapter<T> adapter;

        public SelectionConverter(SelectableGroupedAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public final Boolean convert(T item) {
            // The item is ignored: every row gets the adapter's mode as it is when the conversion
            // runs.
            return adapter.mode == ViewState.CHECKABLE;
        }
    }
}
