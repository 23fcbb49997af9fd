/*
 * Passes List.class as the value type. Both accessors go straight to the view's items.
 */
package unnamed;

import java.util.List;
import ru.belnovia.dbo.client.android.ui.view.BindableCustomListView;

/**
 * Reads and writes the value shown by a BindableCustomListView.
 */
public final class BindableCustomListViewBinder extends ViewBinder {

    public final BindableCustomListView view;

    public BindableCustomListViewBinder(BindableCustomListView view) {
        super(List.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getItems();
    }

    @Override
    public final void setValue(Object value) {
        // The cast lets null through but throws ClassCastException for any value that is not a
        // List.
        view.setItems((List) value);
    }
}
