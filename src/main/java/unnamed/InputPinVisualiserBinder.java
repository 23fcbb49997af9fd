/*
 * Exposes an InputPinVisualiser's entered value as a String-typed bound value, forwarding reads
 * and writes to the view.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;

/**
 * Reads and writes the value shown by an InputPinVisualiser.
 */
public final class InputPinVisualiserBinder extends ViewBinder {

    public final InputPinVisualiser view;

    public InputPinVisualiserBinder(InputPinVisualiser view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // Non-String values fail the cast.
        view.setValue((String) value);
    }
}
