/*
 * Signs in and opens the discounts and the bonus history the way the MORE menu's entry and the
 * cashback history row do, through AuthProvider and ViewAction. Each following screen is then
 * built from LoginFlowTest.started() with MoreMenuTest.start, which is given the expected activity
 * class. The tests check the promotion list and its details, a bonus operation's details, the
 * filter's card and category pickers, and that the filter returns a picked start date serialized
 * under FILTER_BUNDLE_KEY.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryDetailsActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryFilterActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerActivity;
import ru.belnovia.dbo.client.android.ui.discounts.DiscountsActivity;
import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker;
import unnamed.AuthProvider;
import unnamed.HessianSandboxRunner;
import unnamed.Serialization;
import unnamed.ViewAction;

/**
 * After the login, the discounts (the MORE menu's entry) list the bank's promotions and a tapped
 * banner shows its promotion; the bonus history (the cashback menu's last row) opens a bonus operation's
 * details and its filter, whose card picker lists the customer's cards and category picker the bank's categories.
 */
@RunWith(HessianSandboxRunner.class)
public class DiscountsAndBonusesTest extends AppStartRunner.WithServer {

    /** A promotion's row is its banner. */
    @Test
    public void discountsListThePromotions() throws Exception {
        RecyclerView list = discounts().findViewById(R.id.list);

        // One child row means the server lists exactly one promotion.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void tappedPromotionShowsItsDetails() throws Exception {
        RecyclerView list = discounts().findViewById(R.id.list);

        // Clicking the row itself, its banner, is what starts the details screen.
        list.getChildAt(0).performClick();

        Activity details = MoreMenuTest.start(LoginFlowTest.started().get(0), DiscountDetailsActivity.class);
        List<String> texts = MoreMenuTest.texts(details);
        assertTrue(texts.toString(), texts.contains("Кешбэк 5% на АЗС") && texts.contains("До конца года"));
    }

    @Test
    public void tappedBonusOperationShowsItsDetails() throws Exception {
        Activity history = history();

        // MoreMenuTest.tap is given the operation's merchant text, which must be on a row of the
        // history.
        MoreMenuTest.tap(history, "АЗС Северная");

        Activity details = MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyHistoryDetailsActivity.class);
        List<String> texts = MoreMenuTest.texts(details);
        // The details must show the merchant and the card's masked number.
        assertTrue(texts.toString(), texts.contains("АЗС Северная") && texts.contains("**** 4417"));
    }

    @Test
    public void filterPicksAmongTheCustomersCardsAndTheBanksCategories() throws Exception {
        Activity history = history();
        // The filter icon starts the filter screen, whose intent is built on the next line.
        history.findViewById(R.id.filterIcon).performClick();
        Activity filter = MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyHistoryFilterActivity.class);

        MoreMenuTest.tap(filter, "Cards");
        // Each picker is built right after its own tap, so started().get(0) is the intent that
        // this tap started.
        Activity cards = MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyTransactionCardPickerActivity.class);
        MoreMenuTest.tap(filter, "Categories");
        Activity categories = MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyTransactionCategoryPickerActivity.class);

        List<String> texts = MoreMenuTest.texts(cards);
        assertTrue(texts.toString(), texts.contains("Дебетовая Visa"));
        texts = MoreMenuTest.texts(categories);
        assertTrue(texts.toString(), texts.contains("АЗС") && texts.contains("Кафе и рестораны"));
    }

    /** A start date picked in the filter is returned with the criteria. */
    @Test
    public void filterReturnsThePickedStartDate() throws Exception {
        Activity history = history();
        history.findViewById(R.id.filterIcon).performClick();
        Activity filter = MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyHistoryFilterActivity.class);
        // A GregorianCalendar built from year, month and day sits at midnight with zero
        // milliseconds, so the date keeps an exact instant for the equality check below.
        Date start = new GregorianCalendar(2024, Calendar.JANUARY, 10).getTime();

        ((LabeledDatePicker) filter.findViewById(R.id.date_from)).setDate(start);
        // apply sets the filter's result intent, which is read back from its shadow.
        filter.findViewById(R.id.apply).performClick();

        Intent result = Shadows.shadowOf(filter).getResultIntent();
        LoyaltyCriteriaHolder criteria = Serialization.deserialize(
                result.getByteArrayExtra(LoyaltyHistoryFilterActivity.FILTER_BUNDLE_KEY));
        // Date equality compares milliseconds, so the picked start must come back as the exact
        // same instant.
        assertEquals(start, criteria.getStartDate());
    }

    /** The discounts as the MORE menu's entry (AuthProvider) opens them. */
    private static Activity discounts() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // Executing AuthProvider from the signed-in main screen is what starts the discounts
        // screen.
        new AuthProvider(main).execute();
        return MoreMenuTest.start(LoginFlowTest.started().get(0), DiscountsActivity.class);
    }

    /** The bonus history as the cashback menu's history row (ViewAction 2) opens it. */
    private static Activity history() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // ViewAction 2 run from the signed-in main screen starts the history screen.
        new ViewAction(main, 2).execute();
        return MoreMenuTest.start(LoginFlowTest.started().get(0), LoyaltyHistoryActivity.class);
    }
}
