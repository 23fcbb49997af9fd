package unnamed;

import android.content.Context;
import android.view.View;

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
    public final int kind;
    public final Object first;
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
                NullChecks.checkParameter("", item);
                ProductMto loanMto = (LoanMto) target;
                NullChecks.checkParameter("$input", loanMto);
                int i = LoanDetailsActivity.UNSET_VALUE;
                ActivityLauncher launcher = new ActivityLauncher(item.context, LoanDetailsActivity.class);
                launcher.addArgument(loanMto);
                launcher.addArgument(loanMto.getId());
                launcher.start();
                break;
            case 1:
                ((PinKeyboardImpl) source).inputListener.onCharacterInput(((String) target).charAt(0));
                break;
            case 2:
                ProductAttribute productAttribute = (ProductAttribute) source;
                NullChecks.checkParameter("$input", productAttribute);
                ProductAttributeMapper productAttributeMapper = (ProductAttributeMapper) target;
                NullChecks.checkParameter("", productAttributeMapper);
                if (productAttribute.getUrl() != null) {
                    ActionConverter actionConverter = productAttributeMapper.actionConverter;
                    actionConverter.getClass();
                    ((ClientActionFactory) actionConverter.transfers).create(new OpenUrlClientActionMto(productAttribute.getName(), productAttribute.getIconReference(), null, productAttribute.getUrl())).execute();
                }
                break;
            default:
                ProductWidget.AdvertisingBannerFactory bannerFactory = (ProductWidget.AdvertisingBannerFactory) source;
                NullChecks.checkParameter("", bannerFactory);
                ProductAdvertisingMto productAdvertisingMto = (ProductAdvertisingMto) target;
                NullChecks.checkParameter("$input", productAdvertisingMto);
                int i2 = AdvertisingDetailsActivity.UNSET_VALUE;
                Context context = bannerFactory.context;
                NullChecks.checkParameter("context", context);
                AdvertisingPlaceMto advertisingPlaceMto = bannerFactory.advertisingPlace;
                NullChecks.checkParameter("advertisingPlace", advertisingPlaceMto);
                ActivityLauncher activityLauncher = new ActivityLauncher(context, AdvertisingDetailsActivity.class);
                activityLauncher.addArgument(productAdvertisingMto);
                activityLauncher.addArgument(productAdvertisingMto.getId());
                activityLauncher.addArgument(advertisingPlaceMto);
                activityLauncher.start();
                break;
        }
    }
}
