/*
 * Holds four view references set once in the constructor. It looks nothing up itself, so the
 * caller must pass views it has already found. Each picker comes paired with the error view that
 * follows it in the argument list.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker;

/**
 * Views of the range date picker: the start and end pickers, each with the text view that shows
 * its errors.
 */
public final class RangeDatePickerViews {

    public final LabeledDatePicker dateFrom;

    public final ErrorTextView fromErrors;

    public final LabeledDatePicker dateTo;

    public final ErrorTextView toErrors;

    public RangeDatePickerViews(LabeledDatePicker dateFrom, ErrorTextView fromErrors, LabeledDatePicker dateTo, ErrorTextView toErrors) {
        this.dateFrom = dateFrom;
        this.fromErrors = fromErrors;
        this.dateTo = dateTo;
        this.toErrors = toErrors;
    }
}
