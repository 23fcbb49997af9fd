package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.card.CardLoyaltyProgramMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatusMto;
import ru.belnovia.dbo.client.protocol.card.PaymentSystemMto;

/**
 * The dashboard's card row shows the card, marks a blocked one, and opens the card's details when
 * tapped.
 */
@RunWith(HessianSandboxRunner.class)
public class CardListItemRendererTest {

    @Test
    public void blockedCardRowShowsStatusAndOpensDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardMto card = new CardMto("card-1", "Visa Classic", CurrencyMto.RUB, null);
        card.setNumber("4276 **** **** 1234");
        card.setExpireDate(new LocalDateMto(2027, 3, 31));
        card.setStatus(CardStatusMto.INACTIVE);
        card.setStatusText("Blocked");
        card.setPaymentSystem(PaymentSystemMto.VISA);
        card.setLoyaltyProgram(new CardLoyaltyProgramMto(true));
        CardListItemRenderer renderer = new CardListItemRenderer(activity);
        new CustomListView(activity).setAdapter(renderer);
        renderer.setData(Arrays.asList(card));

        View row = renderer.getItemView(0);
        assertEquals("03/27", ((TextView) row.findViewById(R.id.card_expire_date)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_status).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_discount).getVisibility());

        row.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("card-1", started.getStringExtra(ActivityLauncher2.argumentKey(1)));
    }
}
