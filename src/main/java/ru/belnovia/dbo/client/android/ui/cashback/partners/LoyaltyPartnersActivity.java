/*
 * Lists the loyalty partners of the injected category. onCreate injects, wires the list and
 * pull-to-refresh, and loads once. PartnersCallback submits each response to PartnerAdapter, whose
 * rows open partner details, and stops the refresh spinner when the request finishes.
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
import ru.belnovia.dbo.client.protocol.partner.GetPartnerListRequest;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerListResponse;

import unnamed.CallbackFactory;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.TypedExtraAnnotation;

/**
 * The loyalty partners of one category; a tapped partner opens its details. Pull to refresh
 * reloads them.
 */
public class LoyaltyPartnersActivity extends SecuredNavigationActivity {

    /**
     * Filled by InjectionHelper in onCreate; it is the only category sent in each request.
     */
    @Inject
    private String categoryId;

    @TypedExtraAnnotation
    private Messenger messenger;

    public SwipeRefreshLayout refreshLayout;
    public ProgressPanel progress;
    /**
     * Created with the activity, so the callback always finds it.
     */
    public final PartnerAdapter adapter = new PartnerAdapter();

    /**
     * Static, so it holds no hidden reference to the activity; the activity is passed into each
     * call.
     */
    public static final class PartnersCallback extends AbstractWeakSendListener<LoyaltyPartnersActivity, GetPartnerListRequest, GetPartnerListResponse> {
        @Override
        public final void onSuccess(LoyaltyPartnersActivity activity, GetPartnerListResponse response) {
            activity.adapter.submitList(Arrays.asList(response.getPartners()));
        }

        @Override
        public final void onFinish(LoyaltyPartnersActivity activity, boolean cancelled) {
            // Runs whether or not the request was cancelled.
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_partners_activity);
        // Must come before loadPartners, which reads categoryId and messenger.
        InjectionHelper.injectInstance(this, getClass(), this);

        refreshLayout = findViewById(R.id.refresh);
        progress = findViewById(R.id.progress);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::loadPartners);
        loadPartners();
    }

    public final void loadPartners() {
        // The request takes an array of category ids; here it always holds just this one.
        messenger.sendWithDefaults(new GetPartnerListRequest(new String[] {categoryId}),
                CallbackFactory.create(new PartnersCallback(), this, progress));
    }
}
