/*
 * Loads the loyalty transactions for the current criteria and shows them in a list. onCreate
 * injects the messenger and server settings, wires the list and the filter icon, then loads. A
 * filter result replaces the criteria and loads again. Each load asks for the first page only, and
 * its callback replaces the adapter's items, so the list always shows that page for the latest
 * criteria.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyTransactionListRequest;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyTransactionListResponse;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

import unnamed.CallbackFactory;
import unnamed.ClickDispatcher;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Serialization;
import unnamed.ServerSettings;
import unnamed.TransactionsAdapter;
import unnamed.TypedExtraAnnotation;

/**
 * Bonus accrual and write-off history under the current filter criteria, grouped by day; a row opens
 * the transaction's details, the filter icon opens the filter (its result comes back under code 1).
 */
public class LoyaltyHistoryActivity extends SecuredNavigationActivity {
    public static final int initialPage = 0;
    public static final int FILTER_REQUEST_CODE = 1;

    /**
     * Filled by InjectionHelper in onCreate; null before that.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    /**
     * Starts as a fresh holder and is replaced whole when the filter returns; its criteria go into
     * every request.
     */
    public LoyaltyCriteriaHolder criteria = new LoyaltyCriteriaHolder();
    public TransactionsAdapter adapter;
    public ProgressPanel progress;

    /**
     * Static, so it holds no hidden reference to the activity; the activity is passed into
     * onSuccess instead.
     */
    public static final class HistoryCallback extends AbstractWeakSendListener<LoyaltyHistoryActivity, GetLoyaltyTransactionListRequest, GetLoyaltyTransactionListResponse> {
        @Override
        public final void onSuccess(LoyaltyHistoryActivity activity, GetLoyaltyTransactionListResponse response) {
            // Arrays.asList wraps the response array as a fixed-size list without copying it.
            activity.showTransactions(Arrays.asList(response.getTransactions()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_history_activity);
        // Must run before loadTransactions, which reads messenger and serverSettings.
        InjectionHelper.injectInstance(this, getClass(), this);

        progress = findViewById(R.id.progress);
        adapter = new TransactionsAdapter();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.filterIcon).setOnClickListener(new ClickDispatcher(4, this));
        loadTransactions();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter or a missing intent leaves the criteria and the shown list as they
        // are.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            criteria = Serialization.deserialize(data.getByteArrayExtra(LoyaltyHistoryFilterActivity.FILTER_BUNDLE_KEY));
            loadTransactions();
        }
    }

    public final void loadTransactions() {
        // Always page 0 with the server's default size; later pages are never requested here.
        PageMto page = new PageMto(initialPage, serverSettings.getDefaultPageSize());
        messenger.sendWithDefaults(new GetLoyaltyTransactionListRequest(criteria.getCriteria(), page),
                CallbackFactory.create(new HistoryCallback(), this, progress));
    }

    public final void showTransactions(List<LoyaltyTransactionMto> loaded) {
        adapter.setItems(loaded);
    }
}
