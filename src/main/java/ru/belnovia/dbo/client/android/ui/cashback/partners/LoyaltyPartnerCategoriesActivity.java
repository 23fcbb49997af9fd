/*
 * Shows the loyalty partner categories from the server. onCreate injects the messenger, wires the
 * list and pull-to-refresh to loadCategories, and loads once. CategoriesCallback puts each
 * response into the adapter and stops the refresh spinner when the request finishes.
 */
package ru.belnovia.dbo.client.android.ui.cashback.partners;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerCategoryListRequest;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerCategoryListResponse;

import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.PartnerCategoryAdapter;
import unnamed.TypedExtraAnnotation;

/**
 * The loyalty partner categories; a tapped category opens its partners. Pull to refresh reloads
 * them.
 */
public class LoyaltyPartnerCategoriesActivity extends SecuredNavigationActivity {

    @TypedExtraAnnotation
    private Messenger messenger;

    public SwipeRefreshLayout refreshLayout;
    public ProgressPanel progress;
    /**
     * Created with the activity, so it exists before the first response arrives.
     */
    public final PartnerCategoryAdapter adapter = new PartnerCategoryAdapter();

    /**
     * Static, so it holds no hidden reference to the activity; the activity is passed into each
     * call.
     */
    public static final class CategoriesCallback extends AbstractWeakSendListener<LoyaltyPartnerCategoriesActivity, GetPartnerCategoryListRequest, GetPartnerCategoryListResponse> {
        @Override
        public final void onSuccess(LoyaltyPartnerCategoriesActivity activity, GetPartnerCategoryListResponse response) {
            activity.adapter.submitList(Arrays.asList(response.getPartnerCategories()));
        }

        @Override
        public final void onFinish(LoyaltyPartnerCategoriesActivity activity, boolean cancelled) {
            // Runs whether or not the request was cancelled, so the spinner stops after every
            // finished request.
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_partner_categories_activity);
        // Must come before loadCategories, which uses messenger.
        InjectionHelper.injectInstance(this, getClass(), this);

        refreshLayout = findViewById(R.id.refresh);
        progress = findViewById(R.id.progress);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Pull-to-refresh runs the same full reload as the first load.
        refreshLayout.setOnRefreshListener(this::loadCategories);
        loadCategories();
    }

    public final void loadCategories() {
        // The request carries no parameters, so every load fetches the whole category list.
        messenger.sendWithDefaults(new GetPartnerCategoryListRequest(), CallbackFactory.create(new CategoriesCallback(), this, progress));
    }
}
