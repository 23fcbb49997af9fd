/*
 * Passes every call straight to the chooser view and adds only the String value type it gives to
 * the base binder.
 */
package unnamed;

import android.content.Intent;

import ru.belnovia.dbo.client.android.ui.operation.combobox.ListItemChooserView;

/**
 * Reads and writes the id of the item chosen in a ListItemChooserView, and hands the view its host
 * and the result of the list screen it opens.
 */
public final class ListItemChooserBinder extends ViewBinder implements IdentifiedView {

    public final ListItemChooserView view;

    public ListItemChooserBinder(ListItemChooserView view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        // Returns the view's current id, since the binder keeps no value of its own.
        return view.getIdValue();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a String throws ClassCastException; null is passed on to the view.
        view.setIdValue((String) value);
    }

    @Override
    public final void setup(Entity host, int requestCode) {
        view.setup(host, requestCode);
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        view.onResult(requestCode, resultCode, data);
    }
}
