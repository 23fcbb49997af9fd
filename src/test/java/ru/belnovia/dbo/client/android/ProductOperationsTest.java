/*
 * Integration tests of operations run end to end through the operation form. A click records a
 * start; `form()` builds `AspectExecuteOperationActivity` from it, and `run` types into the step's
 * last field, submits, captures the result texts before closing and asserts RESULT_OK. Follow-up
 * checks reopen a screen to see the server's changed state, which persists across steps within a
 * test. For example, 300 papers less 100 sold gives 200, and 10 bought gives 210.
 * `ProductDetailsTest.shell()` supplies the logged-in dashboard.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperDetailActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutHistoryActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.PortfolioActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountTypeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.LotMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PriceUnitMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperTypeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;
import unnamed.ActivityLauncher2;
import unnamed.CashbackFragment;
import unnamed.HessianSandboxRunner;
import unnamed.PortfolioItemClickListener;
import unnamed.ProductDialogFragment;
import unnamed.RealTabHostShadow;
import unnamed.SecurityPaperAdapter;

/**
 * Products, investments and the loyalty program after login, each operation run through its form
 * against the bank's server stand-in: papers sold and bought from their details, a payout's
 * information, a product order's details and a new order from the dashboard, bonuses converted to a
 * card and the loyalty program changed from the cashback tab; and an account's statement rows.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class ProductOperationsTest extends AppStartRunner.WithServer {

    /** A portfolio row's details sell and buy the paper; the portfolio's analytics show the holding's new value. */
    @Test
    public void paperDetailsSellAndBuyThePaper() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // The broker account is built locally with id acc-3, the same id the analytics link below
        // uses.
        AccountMto account = new AccountMto("acc-3", "Брокерский счёт", CurrencyMto.RUB, null, "40702810000000003333", 0, AccountTypeMto.BROKER, null);
        SecurityPaperMto paper = new SecurityPaperMto();
        paper.setId("sp-1");
        paper.setName("ТрансЭнерго ао");
        paper.setType(SecurityPaperTypeMto.STOCK);
        paper.setCurrency(CurrencyMto.RUB);
        paper.setLot(new LotMto(10, 2900.0, PriceUnitMto.CURRENCY));
        SecurityPaperAdapter adapter = new SecurityPaperAdapter(screen);
        // The portfolio item holds 300 papers, the figure the sale and purchase then change. Its
        // listener records the start of the paper's details.
        new PortfolioItemClickListener(adapter, adapter.new PortfolioItemMapper(account), new UserPortfolioItemMto(paper, 300, 290.0)).onClick(null);
        SecurityPaperDetailActivity details = (SecurityPaperDetailActivity) MoreMenuTest.start(LoginFlowTest.started().get(0), SecurityPaperDetailActivity.class);

        details.binding.sellButton.performClick();
        // Selling 100 of the 300 held leaves 200, which the result step shows.
        List<String> sold = run(form(), "100", "Продать");
        details.binding.buyButton.performClick();
        // Buying 10 more brings the 200 left to 210.
        List<String> bought = run(form(), "10", "Купить");

        assertTrue(sold.toString(), sold.contains("Бумаги проданы") && sold.contains("200"));
        assertTrue(bought.toString(), bought.contains("Бумаги куплены") && bought.contains("210"));
        // The analytics' currencies tab values the 210 papers left and the bonds at their last quotes, in roubles.
        PortfolioActivity analytics = (PortfolioActivity) PaymentsJobsTest.start(PortfolioActivity.class, PaymentsJobsTest.follow(details, "/accounts/acc-3/analytics"));
        // Tab 3 is the currencies tab; the settle lets it load before texts are read.
        analytics.binding.tabLayout.getTabAt(3).select();
        AppStartRunner.settle();
        List<String> texts = MoreMenuTest.texts(analytics);
        assertTrue(texts.toString(), texts.contains("RUB") && texts.contains("140,100,00 ₽"));
    }

    /** A payout history row shows the payout's information from the server. */
    @Test
    public void payoutRowShowsThePayoutsInformation() throws Exception {
        // The payout history opens straight from its link, no login step needed by this test.
        Activity history = PaymentsJobsTest.start(PayoutHistoryActivity.class, PaymentsJobsTest.link("/accounts/acc-3/payoutHistory"));

        PaymentsJobsTest.click(history, "Дивиденды ТрансЭнерго");

        // The row's click starts an operation form that shows the payout.
        List<String> texts = MoreMenuTest.texts(form());
        assertTrue(texts.toString(), texts.contains("Дивиденды ТрансЭнерго") && texts.contains("20.07.2026") && texts.contains("Выплачено"));
    }

    /** The dashboard's orders button lists the customer's orders; an order's row opens its details. */
    @Test
    public void dashboardOrderListOpensAnOrdersDetails() throws Exception {
        FragmentActivity shell = ProductDetailsTest.shell();

        List<View> rows = new ArrayList<>();
        // The list row's label joins the product name and the raw status, while the details show
        // the status in words.
        LoginFlowTest.find(orders(shell), rows, "Кредитная карта «100 дней» — APPROVED");
        rows.get(0).performClick();

        List<String> texts = MoreMenuTest.texts(form());
        assertTrue(texts.toString(), texts.contains("Кредитная карта «100 дней»") && texts.contains("Одобрена"));
    }

    /** The cards widget's banner orders a card; the order joins the dashboard's order list. */
    @Test
    public void orderedCardJoinsTheOrderList() throws Exception {
        FragmentActivity shell = ProductDetailsTest.shell();
        ViewGroup widgets = shell.findViewById(R.id.widgets);
        // Index 0 is the cards widget, whose banner starts the card order form.
        widgets.getChildAt(0).findViewById(R.id.bannerImage).performClick();

        // The typed value becomes the card's name in the new order.
        run(form(), "Карта для путешествий", "Оформить");

        List<String> texts = new ArrayList<>();
        // `again` opens a new shell, so the order list is fetched anew and includes the order just
        // placed.
        AppStartRunner.collectTexts(orders(again(shell)), texts);
        assertTrue(texts.toString(), texts.contains("Карта для путешествий — IN_PROGRESS"));
    }

    /** The cashback tab's convert action credits bonuses to the card: the tab shows the lower balance, the card's details the higher. */
    @Test
    public void convertedBonusesCreditTheCard() throws Exception {
        FragmentActivity shell = cashbackTab(ProductDetailsTest.shell());

        // The action lives on the cashback tab opened just above.
        PaymentsJobsTest.click(shell, "Convert to money");
        // Converting 500 from the 1520 balance leaves 1020.
        run(form(), "500", "Перевести");

        // The tab is read from a new shell so the balance is fetched again, not the one shown
        // before.
        List<String> tab = MoreMenuTest.texts(cashbackTab(again(shell)));
        assertTrue(tab.toString(), tab.contains("1020 баллов"));
        List<String> card = MoreMenuTest.texts(PaymentsJobsTest.start(CardDetailsActivity.class, PaymentsJobsTest.follow(shell, "/cards/card-1")));
        assertTrue(card.toString(), card.contains("52,840,50 ₽"));
    }

    /** The cashback tab's program change changes the program to the one picked; the reloaded tab shows it. */
    @Test
    public void programChangeShowsTheNewProgram() throws Exception {
        FragmentActivity shell = cashbackTab(ProductDetailsTest.shell());
        // The tab fragment is tagged with the section's enum name.
        CashbackFragment tab = (CashbackFragment) shell.getSupportFragmentManager().findFragmentByTag(AndroidApplication.SecuredSection.CASHBACK.name());

        tab.changeLoyaltyProgramAction.execute();
        // `execute` records the start of the change form.
        Intent change = LoginFlowTest.started().get(0);
        Activity form = MoreMenuTest.start(change, AspectExecuteOperationActivity.class);
        // The program is picked from the combobox's search list by its name.
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "Кешбэк Белновии");
        RecipientsListTest.submitAndClose(form, "Сменить");
        // The form's own result code is passed back with the same `change` Intent, so the shell
        // handles it as that request's result and reloads the tab.
        shadowOf(shell).receiveResult(change, shadowOf(form).getResultCode(), null);
        AppStartRunner.settle();

        assertTrue(MoreMenuTest.texts(shell).toString(), MoreMenuTest.texts(shell).contains("Кешбэк Белновии"));
    }

    /** An account's statement link shows the account's statement rows. */
    @Test
    public void accountStatementShowsItsRows() throws Exception {
        // The statement opens straight from its link for account acc-1.
        Activity statement = PaymentsJobsTest.start(ProductStatementsActivity.class, PaymentsJobsTest.link("/accounts/acc-1/statement"));

        List<String> texts = MoreMenuTest.texts(statement);
        assertTrue(texts.toString(), texts.contains("Перевод от Петрова П.П.") && texts.contains("Комиссия за обслуживание"));
    }

    /** The shell's cashback tab. */
    private static FragmentActivity cashbackTab(FragmentActivity shell) throws Exception {
        // The bottom tab is found by its section tag anywhere in the window.
        shell.getWindow().getDecorView().findViewWithTag(AndroidApplication.SecuredSection.CASHBACK.name()).performClick();
        AppStartRunner.settle();
        return shell;
    }

    /** The authorised shell opened anew, as the app opens it, on its dashboard. */
    private static FragmentActivity again(Activity shell) throws Exception {
        // `ActivityLauncher2` builds the shell's Intent as the app does. The new instance reloads
        // its data, not the state of the `shell` passed in.
        return (FragmentActivity) PaymentsJobsTest.start(MainAuthActivity.class, new ActivityLauncher2(shell, MainAuthActivity.class).build());
    }

    /** The dialog of the orders that the dashboard's orders button opens. */
    private static View orders(FragmentActivity shell) throws Exception {
        View button = shell.findViewById(R.id.ordersAction);
        // `performClick` would fire even on a hidden view, so visibility is asserted first.
        assertTrue(button.isShown());
        button.performClick();
        AppStartRunner.settle();
        // The dialog is tagged with its class name. `requireView` fails if it hasn't been shown.
        return ((DialogFragment) shell.getSupportFragmentManager().findFragmentByTag(ProductDialogFragment.class.getName())).requireView();
    }

    /** The operation form that was started, loaded at its first step. */
    private static Activity form() throws Exception {
        // The form type is asserted by `MoreMenuTest.start` before it is built.
        return MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
    }

    /** Types the value into the step's last field, submits it with the button and closes the result step; the result's texts. */
    private static List<String> run(Activity form, String value, String button) throws Exception {
        List<View> fields = new ArrayList<>();
        // `find` with no text fills `fields`; the last one collected is taken as the step's input.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(fields.size() - 1)).setText(value);
        PaymentsJobsTest.click(form, button);
        // Texts are read before "Готово" closes the form, since they belong to the result step.
        List<String> texts = MoreMenuTest.texts(form);
        PaymentsJobsTest.click(form, "Готово");
        // Closing must leave RESULT_OK, which the callers' follow-up checks depend on.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return texts;
    }
}
