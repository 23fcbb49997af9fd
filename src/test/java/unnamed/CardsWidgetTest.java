/*
 * Gives the cards product widget one card with a number, an expiry date, an INACTIVE status with
 * status text, and a loyalty program. It then inspects the row inside the list's first wrapper.
 * The row must show the expiry as month/year and make the status and discount views visible.
 * Clicking the row must start the card details screen with the card id as a launch argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.card.CardLoyaltyProgramMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;

/**
 * The dashboard's cards widget shows a card's row, marks a blocked card, and opens the card's
 * details when the row is tapped.
 */
@RunWith(HessianSandboxRunner.class)
public class CardsWidgetTest {

    @Test
    public void blockedCardRowShowsStatusAndOpensDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardMto card = new CardMto("card-1", "Visa Classic", CurrencyMto.RUB, null);
        card.setNumber("4276 **** **** 1234");
        // An expiry of 31 March 2027 is expected on the row as "03/27": the two-digit month, a
        // slash and the last two digits of the year.
        card.setExpireDate(new LocalDateMto(2027, 3, 31));
        card.setStatus(CardStatusMto.INACTIVE);
        card.setStatusText("Blocked");
        card.setLoyaltyProgram(new CardLoyaltyProgramMto(true));
        ProductWidget widget = new WidgetFactory(activity).createProductWidget(ProductCategory.CARDS);
        widget.setData(Arrays.asList(new SelectableItem<>(card, true)), true);

        // Each row stands in a wrapper of the list; the tap lands on the row itself.
        View row = ((ViewGroup) ((CustomListView) widget.findViewById(R.id.productList)).getChildAt(0)).getChildAt(0);
        assertEquals("03/27", ((TextView) row.findViewById(R.id.card_expire_date)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_status).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_discount).getVisibility());

        row.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The card id is expected under argument key 1. The deep-link launch of the same screen
        // puts it under key 0.
        assertEquals("card-1", started.getStringExtra(ActivityLauncher2.argumentKey(1)));
    }
}
