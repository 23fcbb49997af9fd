/*
 * Exposes an InlineChoiceSwitcherView's selected item as a ListItemMto-typed value, passing reads
 * and writes straight to the view.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import ru.belnovia.dbo.client.android.ui.operation.combobox.InlineChoiceSwitcherView;

/**
 * Reads and writes the value shown by a InlineChoiceSwitcherView.
 */
public final class InlineChoiceSwitcherBinder extends ViewBinder {

    public final InlineChoiceSwitcherView view;

    public InlineChoiceSwitcherBinder(InlineChoiceSwitcherView view) {
        super(ListItemMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // The value must be a ListItemMto or null, else the cast fails.
        view.setValue((ListItemMto) value);
    }
}
