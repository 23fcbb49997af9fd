package unnamed;

import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;

/**
 * Menu action of the transactions history that opens the filter screen with the current criteria.
 */
public final class TransactionsMenuAction implements Action {
    public final TransactionsHistoryActivity activity;

    public TransactionsMenuAction(TransactionsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.new FilterClickListener().onFilter();
    }
}
