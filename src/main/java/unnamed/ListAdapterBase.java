package unnamed;

import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A list adapter over the items it is given; subclasses draw the rows.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {
    public List<T> items = Collections.emptyList();

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
