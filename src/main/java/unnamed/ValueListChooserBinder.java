package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListChooserView;

/**
 * Reads and writes the value shown by a ValueListChooserView.
 */
public final class ValueListChooserBinder extends ViewBinder {

    public final ValueListChooserView view;

    public ValueListChooserBinder(ValueListChooserView view) {
        super(ListItemMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        view.setValue((ListItemMto) value);
    }
}
