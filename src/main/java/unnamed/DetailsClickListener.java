/*
 * One click listener serves four actions, chosen by kind. Kind 0 opens loan details, 1 types a PIN
 * character, 2 opens a product attribute's URL, and any other value opens advertising details. The
 * types of first and second depend on kind, so a mismatched pair fails with ClassCastException
 * only when clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.advertisement.product.AdvertisingDetailsActivity;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanDetailsActivity;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and every value other than 0, 1 or 2 goes to the advertising
     * branch.
     */
    public final int kind;
    /**
     * Source of the action, by kind: a loan item, the PIN keyboard, a product attribute or the
     * banner factory.
     */
    public final Object first;
    /**
     * Payload of the action, by kind: the loan, the key text, the attribute converter or the
     * advertised product.
     */
    public final Object second;

    public DetailsClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.second;
        Object source = this.first;
        switch (this.kind) {
            case 0:
                LoanItemFactory.Item item = (LoanItemFactory.Item) source;
                Intrinsics.checkNotNullParameter(item, "");
                ProductMto loanMto = (LoanMto) target;
                Intrinsics.checkNotNullParameter(loanMto, "$input");
                int i = LoanDetailsActivity.UNSET_VALUE;
                // Launches LoanDetailsActivity from the item's context, with the loan and then its
                // id as extras.
                ActivityLauncher2 launcher = new ActivityLauncher2(item.context, LoanDetailsActivity.class);
                launcher.put(loanMto);
                launcher.put(loanMto.getId());
                launcher.start();
                break;
            case 1:
                ((PinKeyboardImpl) source).inputListener.onCharacterInput(((String) target).charAt(0));
                break;
            case 2:
                ProductAttribute productAttribute = (ProductAttribute) source;
                Intrinsics.checkNotNullParameter(productAttribute, "$input");
                ProductAttributeConverter productAttributeMapper = (ProductAttributeConverter) target;
                Intrinsics.checkNotNullParameter(productAttributeMapper, "");
                // Attributes without a URL do nothing when clicked.
                if (productAttribute.getUrl() != null) {
                    SwitchingConverter actionConverter = productAttributeMapper.actionConverter;
                    actionConverter.getClass();
                    ((ClientActionRouter) actionConverter.context).convert(new OpenUrlClientActionMto(productAttribute.getName(), productAttribute.getIconReference(), null, productAttribute.getUrl())).execute();
                }
                break;
            default:
                ProductWidget.AdvertisingBannerFactory bannerFactory = (ProductWidget.AdvertisingBannerFactory) source;
                Intrinsics.checkNotNullParameter(bannerFactory, "");
                ProductAdvertisingMto productAdvertisingMto = (ProductAdvertisingMto) target;
                Intrinsics.checkNotNullParameter(productAdvertisingMto, "$input");
                int i2 = AdvertisingDetailsActivity.screenCode;
                // Context and advertising place both come from the banner factory and are checked
                // for null before use.
                Context context = bannerFactory.context;
                Intrinsics.checkNotNullParameter(context, "context");
                AdvertisingPlaceMto advertisingPlaceMto = bannerFactory.advertisingPlace;
                Intrinsics.checkNotNullParameter(advertisingPlaceMto, "advertisingPlace");
                // Extras are added in the order product, product id, placement.
                ActivityLauncher2 activityLauncher = new ActivityLauncher2(context, AdvertisingDetailsActivity.class);
                activityLauncher.put(productAdvertisingMto);
                activityLauncher.put(productAdvertisingMto.getId());
                activityLauncher.put(advertisingPlaceMto);
                activityLauncher.start();
                break;
        }
    }
}
