/*
 * Adapts a ValueListChooserView to ViewBinder with value class ListItemMto, and forwards the
 * IdentifiedView calls to the view: setup with a host and request code, then onResult with the
 * returned intent.
 */
package unnamed;

import android.content.Intent;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListChooserView;

/**
 * Reads and writes the value shown by a ValueListChooserView, and hands the view its host and the
 * result of the list screen it opens.
 */
public final class ValueListChooserBinder extends ViewBinder implements IdentifiedView {

    public final ValueListChooserView view;

    public ValueListChooserBinder(ValueListChooserView view) {
        super(ListItemMto.class, view);
        // Kept as the concrete type beside the base class's View field, so the forwarding calls
        // need no cast.
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a ListItemMto throws ClassCastException; null passes through to the
        // view.
        view.setValue((ListItemMto) value);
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
