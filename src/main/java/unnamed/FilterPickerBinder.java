/*
 * Adapts a history filter picker to the ViewBinder contract, with List given as the value class.
 * getValue and setValue pass straight through to the picker's getState and setState, so the binder
 * keeps no state of its own beyond the picker reference.
 */
package unnamed;

import java.util.List;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractFilterPicker;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.LoyaltyCategoryFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionSourceFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionTypeFilterView;

/**
 * Reads and writes the state (the chosen items) of a history filter picker.
 */
public final class FilterPickerBinder extends ViewBinder {

    public final AbstractFilterPicker view;

    public FilterPickerBinder(AbstractFilterPicker view) {
        // List.class is handed to the base as the value class; setValue passes its argument on
        // without checking it, so setState receives whatever object the caller gives.
        super(List.class, view);
        this.view = view;
    }

    /**
     * The typed constructors only narrow to AbstractFilterPicker and delegate, so each picker type
     * can be passed without a cast at the call site.
     */
    public FilterPickerBinder(TransactionTypeFilterView view) {
        this((AbstractFilterPicker) view);
    }

    public FilterPickerBinder(TransactionSourceFilterView view) {
        this((AbstractFilterPicker) view);
    }

    public FilterPickerBinder(TransactionEnrollmentFilterView view) {
        this((AbstractFilterPicker) view);
    }

    public FilterPickerBinder(LoyaltyCategoryFilterView view) {
        this((AbstractFilterPicker) view);
    }

    public FilterPickerBinder(LoyaltyTransactionCategoryPickerView view) {
        this((AbstractFilterPicker) view);
    }

    @Override
    public final Object getValue() {
        return view.getState();
    }

    @Override
    public final void setValue(Object value) {
        view.setState(value);
    }
}
