/*
 * Keeps the current list and answers count, item and id queries from it; setItems swaps in a new
 * list and calls notifyDataSetChanged so the view redraws.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A list adapter over the items it is given; subclasses draw the rows.
 */
public abstract class EntityAdapter<Entity> extends BaseAdapter implements EntitySource<Entity> {
    public List<Entity> items = Collections.emptyList();

    @Override
    public void setItems(List<Entity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Entity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item when the list changes.
        return position;
    }
}
