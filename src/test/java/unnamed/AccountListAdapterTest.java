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

import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountTypeMto;

/**
 * An account row of the dashboard opens the account's details, which show the account it was
 * tapped for.
 */
@RunWith(HessianSandboxRunner.class)
public class AccountListAdapterTest {

    @Test
    public void accountRowOpensItsDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountMto account = new AccountMto("acc-1", "Current account", CurrencyMto.RUB, null,
                "40817810000000000001", 2500.0, AccountTypeMto.values()[0], null);
        AccountListAdapter adapter = new AccountListAdapter(activity, AccountType.REGULAR);
        new CustomListView(activity).setAdapter(adapter);
        adapter.setData(Arrays.asList(account));

        adapter.getItemView(0).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, started).setup().get();

        List<String> texts = texts(details.summaryView);
        assertTrue(texts.toString(), texts.contains("Current account"));
        assertTrue(texts.toString(), texts.contains("40817810000000000001"));
    }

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
