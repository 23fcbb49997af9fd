/*
 * Converter that returns the UnifiedNumber's value string unchanged; a null number throws
 * NullPointerException.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.unified.input.model.UnifiedNumber;

/**
 * Gives the row title of a UnifiedNumber: its value (the phone, card or account number).
 */
public final class ViewBindingAction implements Converter<UnifiedNumber, String> {
    @Override
    public String convert(UnifiedNumber number) {
        return number.getValue();
    }
}
