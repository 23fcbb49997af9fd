/*
 * Exposes a DecimalEditText as a Double-typed ViewBinder. setValue casts its argument to Double,
 * so any other type throws ClassCastException.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.mask.DecimalEditText;

/**
 * Reads and writes the value shown by a DecimalEditText.
 */
public final class DecimalEditTextBinder extends ViewBinder {

    public final DecimalEditText view;

    public DecimalEditTextBinder(DecimalEditText view) {
        super(Double.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getDoubleValue();
    }

    @Override
    public final void setValue(Object value) {
        view.setDoubleValue((Double) value);
    }
}
