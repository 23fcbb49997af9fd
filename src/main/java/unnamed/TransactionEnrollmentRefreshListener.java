/*
 * Connects a swipe-to-refresh gesture to the picker activity given at construction: each pull
 * calls that activity's loadProducts.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentPickerActivity;

public final class TransactionEnrollmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TransactionEnrollmentPickerActivity activity;

    public TransactionEnrollmentRefreshListener(TransactionEnrollmentPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        String tag = TransactionEnrollmentPickerActivity.TAG;
        final TransactionEnrollmentPickerActivity transactionEnrollmentPickerActivity = this.activity;
        // Runs on every refresh callback, so repeated pulls start repeated loads; this listener
        // never clears the refresh indicator itself.
        transactionEnrollmentPickerActivity.loadProducts();
    }

}
