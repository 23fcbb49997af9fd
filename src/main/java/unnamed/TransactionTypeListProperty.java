/*
 * Binds a transaction-type picker's state as a List: getValue reads the view's state, and setValue
 * writes a List back into it.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionTypePickerView;

public final class TransactionTypeListProperty extends ViewBinder {

    public final LoyaltyTransactionTypePickerView view2;

    public TransactionTypeListProperty(LoyaltyTransactionTypePickerView view2) {
        super(List.class, view2);
        this.view2 = view2;
    }

    @Override
    public final Object getValue() {
        List state = (List) view2.getState();
        return state;
    }

    @Override
    public final void setValue(Object value) {
        // A value that isn't a List fails this cast.
        List list = (List) value;
        view2.setState(list);
    }
}
