/*
 * Shows one loyalty partner, fetched by the injected partnerId. onCreate injects, wires the back
 * button and pull-to-refresh, then loads. PartnerCallback writes the name, benefit and description
 * into their text views and stops the refresh spinner when the request finishes. A refresh repeats
 * the same request and overwrites the texts.
 */
package ru.belnovia.dbo.client.android.ui.cashback.partners;

import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerRequest;
import ru.belnovia.dbo.client.protocol.partner.PartnerMto;

import unnamed.CallbackFactory;
import unnamed.ClickHandler3;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.ScreenRefreshListener;
import unnamed.TypedExtraAnnotation;

/**
 * One loyalty partner: name, the client's benefit and the description. Pull to refresh reloads it.
 */
public class LoyaltyPartnerDetailsActivity extends SecuredNavigationActivity {
    /**
     * Screen type passed to ScreenRefreshListener in onCreate.
     */
    public static final int DEFAULT_INDEX = 2;

    /**
     * Filled by InjectionHelper in onCreate and sent in every request.
     */
    @Inject
    private String partnerId;

    @TypedExtraAnnotation
    private Messenger messenger;

    public SwipeRefreshLayout refreshLayout;
    public ProgressPanel progress;

    public static final class PartnerCallback extends AbstractWeakSendListener<LoyaltyPartnerDetailsActivity, GetPartnerRequest, PartnerMto> {
        /**
         * The views are looked up on each response, so a reload overwrites the three texts.
         */
        @Override
        public final void onSuccess(LoyaltyPartnerDetailsActivity activity, PartnerMto partner) {
            ((TextView) activity.findViewById(R.id.name)).setText(partner.getName());
            ((TextView) activity.findViewById(R.id.benefit)).setText(partner.getBenefitDescription());
            ((TextView) activity.findViewById(R.id.description)).setText(partner.getDescription());
        }

        @Override
        public final void onFinish(LoyaltyPartnerDetailsActivity activity, boolean cancelled) {
            // Runs whether or not the request was cancelled, so a pull-to-refresh ends either way.
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_partner_details_activity);
        // Injection must come first: loadPartner reads partnerId and messenger.
        InjectionHelper.injectInstance(this, getClass(), this);

        refreshLayout = findViewById(R.id.refresh);
        progress = findViewById(R.id.progress);
        findViewById(R.id.back).setOnClickListener(new ClickHandler3(4, this));
        // Screen type DEFAULT_INDEX makes the shared refresh listener call loadPartner().
        refreshLayout.setOnRefreshListener(new ScreenRefreshListener(this, DEFAULT_INDEX));
        loadPartner();
    }

    public final void loadPartner() {
        // Each load fetches the partner again by the same id.
        messenger.sendWithDefaults(new GetPartnerRequest(partnerId), CallbackFactory.create(new PartnerCallback(), this, progress));
    }
}
