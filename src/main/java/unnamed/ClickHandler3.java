/*
 * One click listener is shared by many screens and views. The type code given at construction
 * picks which action runs on the target object, and the target is cast to the class that action
 * needs. A target of the wrong class fails with a cast error when clicked, not when built. The
 * actions finish or back out of screens, clear inputs, run stored actions, open a filter screen
 * for a result and hide a search view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.search.SearchView;

import ru.belnovia.dbo.client.android.navigation.NavigationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.barcode.vision.BarcodeScannerActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerDetailsActivity;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.payments.PaymentsWidgetTab;
import ru.belnovia.dbo.client.android.ui.history.filter.FilterDescriptionView;
import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.PortfolioActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.filter.AccountsFilterActivity;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The value of i picks the branch in onClick, and obj must be an instance of the class that
     * branch casts to.
     */
    public ClickHandler3(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Asks the add-card screen to request its card data.
                AddCardToGooglePayActivity.requestCardData((AddCardToGooglePayActivity) obj);
                return;
            case 1:
                // The scanner screen is closed through the finish method of its base type.
                NavigationFragmentActivity navigationFragmentActivity = (BarcodeScannerActivity) obj;
                Intrinsics.checkNotNullParameter(navigationFragmentActivity, "this$0");
                navigationFragmentActivity.finish();
                return;
            case 2:
                CardNumberInputView cardNumberInputView = (CardNumberInputView) obj;
                // The shown card number is cleared first, and then the listener is told that the
                // value is now empty.
                cardNumberInputView.binding.cardNumberInput.setEnteredValue("");
                cardNumberInputView.listener.onCardNumber("");
                return;
            case 3:
                FilterDescriptionView filterDescriptionView = (FilterDescriptionView) obj;
                // The clean listener is called before the container is hidden.
                filterDescriptionView.cleanListener.onClean();
                ViewUtils.setVisibleOrGone(false, (LinearLayout) filterDescriptionView.binding.container);
                return;
            case 4:
                LoyaltyPartnerDetailsActivity loyaltyPartnerDetailsActivity = (LoyaltyPartnerDetailsActivity) obj;
                loyaltyPartnerDetailsActivity.onBackPressed();
                return;
            case 5:
                Action item = (Action) obj;
                Intrinsics.checkNotNullParameter(item, "$input");
                // The stored action is checked for null and then run.
                item.execute();
                return;
            case 6:
                PaymentsWidgetTab paymentsWidgetTab = (PaymentsWidgetTab) obj;
                Intrinsics.checkNotNullParameter(paymentsWidgetTab, "this$0");
                // Runs the tab's show-all callback.
                paymentsWidgetTab.showAllAction.invoke();
                return;
            case 7:
                PortfolioActivity portfolioActivity = (PortfolioActivity) obj;
                // Opens the accounts filter with request code 1. The portfolio screen gets that
                // code back with the filter's result.
                portfolioActivity.startActivityForResult(new ActivityLauncher2(portfolioActivity, AccountsFilterActivity.class).build(), 1);
                return;
            case 8:
                ClientAction clientAction = (ClientAction) obj;
                clientAction.execute();
                return;
            case 9:
                SearchView searchView = (SearchView) obj;
                searchView.hide();
                return;
            // Any type outside 0 to 9 falls through to stopping the NFC test reader.
            default:
                ((TestNfcReaderActivity) obj).reader.stop();
                return;
        }
    }
}
