/*
 * Click listener that picks its action from an integer type code. Code 0 opens the card details
 * screen for a card, and any other code passes the click to the deep link handler. The two Object
 * fields hold that action's arguments, and their meaning depends on type.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class ClickHandler8 implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ClickHandler8(int r1, Object obj, Object obj2) {
        this.type = r1;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        // For type 0, first must be the card renderer's action mapper and second a CardMto. For
        // any other code, first must be a String and second the DeepLinkClickHandler. A mismatch
        // fails with ClassCastException.
        switch (this.type) {
            case 0:
                CardListItemRenderer.ActionMapper actionMapper = (CardListItemRenderer.ActionMapper) obj2;
                Intrinsics.checkNotNullParameter(actionMapper, "this$0");
                ProductMto productMto = (CardMto) obj;
                Intrinsics.checkNotNullParameter(productMto, "$input");
                int i2 = CardDetailsActivity.DEFAULT_INDEX;
                ActivityLauncher2 activityLauncher2 = new ActivityLauncher2(actionMapper.context, CardDetailsActivity.class);
                activityLauncher2.put(productMto);
                activityLauncher2.put(productMto.getId());
                activityLauncher2.start();
                return;
            default:
                DeepLinkClickHandler.handleDeepLinkClick((String) obj2, (DeepLinkClickHandler) obj, view);
                return;
        }
    }
}
