/*
 * Binds a FormatterEditText to a String value. Reads and writes go through the entered value, and
 * emptiness is judged on that same value.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.FormatterEditText;

/**
 * Reads and writes the value shown by a FormatterEditText.
 */
public final class FormatterEditTextBinder extends ViewBinder {

    public final FormatterEditText view;

    public FormatterEditTextBinder(FormatterEditText view) {
        // String.class tells the base binder which value type this binder reads and writes.
        super(String.class, view);
        this.view = view;
    }

    public FormatterEditTextBinder(CustomMaskFormatterEditText view) {
        // The cast only selects the other constructor, because a custom-mask field is a
        // FormatterEditText.
        this((FormatterEditText) view);
    }

    @Override
    public final Object getValue() {
        return view.getEnteredValue();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a String fails here with ClassCastException.
        view.setEnteredValue((String) value);
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness is decided by StringUtils.isBlank on the entered value, not on the view's raw
        // text.
        return StringUtils.isBlank(view.getEnteredValue());
    }
}
