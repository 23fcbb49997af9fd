package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyTransactionListRequest;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyTransactionListResponse;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

import unnamed.ActivityLauncher2;
import unnamed.CallbackFactory;
import unnamed.ClickDispatcher;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Serialization;
import unnamed.ServerSettings;
import unnamed.TypedExtraAnnotation;

/**
 * Bonus accrual and write-off history under the current filter criteria; a row opens the
 * transaction's details, the filter icon opens the filter (its result comes back under code 1).
 */
public class LoyaltyHistoryActivity extends SecuredNavigationActivity {
    public static final int initialPage = 0;
    public static final int FILTER_REQUEST_CODE = 1;

    @TypedExtraAnnotation
    private Messenger messenger;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    public LoyaltyCriteriaHolder criteria = new LoyaltyCriteriaHolder();
    public final List<LoyaltyTransactionMto> transactions = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ProgressPanel progress;

    public static final class HistoryCallback extends AbstractWeakSendListener<LoyaltyHistoryActivity, GetLoyaltyTransactionListRequest, GetLoyaltyTransactionListResponse> {
        @Override
        public final void onSuccess(LoyaltyHistoryActivity activity, GetLoyaltyTransactionListResponse response) {
            activity.showTransactions(Arrays.asList(response.getTransactions()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_history_activity);
        InjectionHelper.injectInstance(this, getClass(), this);

        progress = findViewById(R.id.progress);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_2, android.R.id.text1);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ActivityLauncher2 launcher = new ActivityLauncher2(this, LoyaltyHistoryDetailsActivity.class);
            launcher.put(transactions.get(position));
            launcher.start();
        });
        findViewById(R.id.filterIcon).setOnClickListener(new ClickDispatcher(4, this));
        loadTransactions();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            criteria = Serialization.deserialize(data.getByteArrayExtra(LoyaltyHistoryFilterActivity.FILTER_BUNDLE_KEY));
            loadTransactions();
        }
    }

    public final void loadTransactions() {
        PageMto page = new PageMto(initialPage, serverSettings.getDefaultPageSize());
        messenger.sendWithDefaults(new GetLoyaltyTransactionListRequest(criteria.getCriteria(), page),
                CallbackFactory.create(new HistoryCallback(), this, progress));
    }

    public final void showTransactions(List<LoyaltyTransactionMto> loaded) {
        transactions.clear();
        transactions.addAll(loaded);
        adapter.clear();
        for (LoyaltyTransactionMto transaction : loaded) {
            adapter.add(transaction.getMerchant() + "  " + transaction.getBonus() + " " + transaction.getBonusUnit());
        }
    }
}
