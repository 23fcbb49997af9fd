/*
 * Swipe-to-refresh handler for several secured screens. The activity and a screen code are fixed
 * at construction, and each refresh downcasts the activity by that code and calls its reload
 * method. Only the portfolio branch switches the refresh indicator off itself.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardFreeOfChargeDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperListActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.PortfolioActivity;

public final class ScreenRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held as the common base type; the concrete subclass is checked only by the casts in
     * onRefresh.
     */
    public final SecuredNavigationActivity activity;

    public final int screenType;

    /**
     * screenType picks the activity subclass that onRefresh casts to: 0 card, 1 deposit, 2 loyalty
     * partner, 3 securities list, anything else portfolio. If the two don't match, the cast throws ClassCastException
     * on refresh.
     */
    public ScreenRefreshListener(SecuredNavigationActivity secured, int screenType) {
        // Both fields are final, so one listener always refreshes the same screen in the same way.
        this.screenType = screenType;
        activity = secured;
    }

    @Override
    public void onRefresh() {
        // Any code outside 0 to 5, such as 6 or -1, falls to the default branch and needs a
        // PortfolioActivity.
        switch (screenType) {
            // 4 loan, 5 card free-of-charge conditions.
            case 4: {
                ((LoanDetailsActivity) activity).loadProduct();
                break;
            }
            case 5: {
                ((CardFreeOfChargeDetailsActivity) activity).loadProduct();
                break;
            }
            case 0: {
                int i = CardDetailsActivity.DEFAULT_INDEX;
                ((CardDetailsActivity) activity).loadProduct();
                break;
            }
            case 1: {
                int i = DepositDetailsActivity.UNSET_VALUE;
                ((DepositDetailsActivity) activity).loadProduct();
                break;
            }
            // Loyalty partner screens reload through loadPartner rather than loadProduct.
            case 2: {
                int i = LoyaltyPartnerDetailsActivity.DEFAULT_INDEX;
                ((LoyaltyPartnerDetailsActivity) activity).loadPartner();
                break;
            }
            case 3: {
                // The list is reloaded with the search query it shows.
                SecurityPaperListActivity papers = (SecurityPaperListActivity) activity;
                papers.loadPapers(papers.searchQuery);
                break;
            }
            default: {
                int i = PortfolioActivity.DEFAULT_TAB;
                PortfolioActivity portfolio = ((PortfolioActivity) activity);
                portfolio.refreshViews();
                // The refresh indicator is hidden as soon as refreshViews returns, within this
                // same call.
                portfolio.binding.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
