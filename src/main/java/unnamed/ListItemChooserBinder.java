package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.combobox.ListItemChooserView;

/**
 * Reads and writes the id of the item chosen in a ListItemChooserView.
 */
public final class ListItemChooserBinder extends ViewBinder {

    public final ListItemChooserView view;

    public ListItemChooserBinder(ListItemChooserView view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getIdValue();
    }

    @Override
    public final void setValue(Object value) {
        view.setIdValue((String) value);
    }
}
