/*
 * Uses a bare activity as the host and creates the accounts product widget through WidgetFactory.
 * It gives the widget one account wrapped in a SelectableItem and clicks the first row. The intent
 * recorded as started on the host is used to build the account details screen. Every TextView text
 * under that screen's summary view is collected, and the account's name and number must both
 * appear in the list, which ties the opened details to the tapped row. The texts helper is the
 * same depth-first walk as in the loan screen test.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountTypeMto;

/**
 * An account row of the dashboard's accounts widget opens the account's details, which show the account it was
 * tapped for.
 */
@RunWith(HessianSandboxRunner.class)
public class AccountsWidgetTest {

    @Test
    public void accountRowOpensItsDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountMto account = new AccountMto("acc-1", "Current account", CurrencyMto.RUB, null,
                "40817810000000000001", 2500.0, AccountTypeMto.values()[0], null);
        ProductWidget widget = new WidgetFactory(activity).createProductWidget(ProductCategory.ACCOUNTS);
        widget.setData(Arrays.asList(new SelectableItem<>(account, true)), true);

        // Each row stands in a wrapper of the list; the tap lands on the row itself.
        ((ViewGroup) ((CustomListView) widget.findViewById(R.id.productList)).getChildAt(0)).getChildAt(0).performClick();
        // Robolectric records the intent on the host instead of launching anything, so the test
        // builds the details activity from that intent itself.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, started).setup().get();

        List<String> texts = texts(details.summaryView);
        assertTrue(texts.toString(), texts.contains("Current account"));
        assertTrue(texts.toString(), texts.contains("40817810000000000001"));
    }

    /**
     * Returns the texts in view order; leaf views that are not TextViews add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
