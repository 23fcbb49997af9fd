/*
 * Connects a TransactionStatusFilterView to a List value, passing the list object itself to and
 * from the view's state with no checks, so null is forwarded too.
 */
package unnamed;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionStatusFilterView;

public final class TransactionStatusFilterAdapter extends ViewBinder {
    public final TransactionStatusFilterView view;

    public TransactionStatusFilterAdapter(TransactionStatusFilterView transactionStatusFilterView) {
        super(List.class, transactionStatusFilterView);
        this.view = transactionStatusFilterView;
    }

    @Override
    public final Object getValue() {
        return (List) this.view.getState();
    }

    @Override
    public final void setValue(Object obj) {
        List list = (List) obj;
        this.view.setState(list);
    }
}
