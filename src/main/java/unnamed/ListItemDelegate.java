/*
 * getView inflates a row only when no view is offered for reuse. It asks the subclass for a
 * binding once for each new row and fills that binding with the current item on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are inflated from one layout and filled through the binding the
 * subclass builds for each new row view.
 */
public abstract class ListItemDelegate<T> extends EntityAdapter<T> {

    public final int layoutId;

    public ListItemDelegate(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract WidgetBinding<T> createBinding(View view, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        WidgetBinding<T> binding;
        // A reused row keeps the binding made for it in its tag.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            binding = createBinding(view, parent);
            view.setTag(binding);
        } else {
            // The reused view is taken to come from this adapter, so its tag holds a binding of
            // the right type.
            binding = (WidgetBinding<T>) view.getTag();
        }
        // This runs for new and reused rows alike, and it replaces the item that a recycled row
        // showed before.
        binding.reset(getItem(position));
        return view;
    }
}
