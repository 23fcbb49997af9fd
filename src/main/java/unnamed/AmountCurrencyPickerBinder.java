/*
 * Adapts an AmountCurrencyPickerView to ViewBinder, declaring AmountMto as the bound type and
 * passing values straight through.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.AmountMto;
import ru.belnovia.dbo.client.android.ui.view.AmountCurrencyPickerView;

/**
 * Reads and writes the value shown by a AmountCurrencyPickerView.
 */
public final class AmountCurrencyPickerBinder extends ViewBinder {

    public final AmountCurrencyPickerView view;

    public AmountCurrencyPickerBinder(AmountCurrencyPickerView view) {
        super(AmountMto.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // A value of another type throws ClassCastException; null passes the cast and goes to the
        // view as is.
        view.setValue((AmountMto) value);
    }
}
