/*
 * Integration tests that run the signed-in app under Robolectric, where a started activity is only
 * recorded and never launched by the runtime. Each test therefore logs in or opens the dashboard
 * shell, taps a view and takes `LoginFlowTest.started().get(0)` as the Intent that tap produced.
 * It then builds that activity itself and reads its texts. The helpers `shell`, `tapRow`,
 * `action`, `link`, `show` and `showWidgets` all follow this record-then-build pattern, so a step
 * can only inspect a screen after the previous step has built it from its Intent.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardFreeOfChargeDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanPaymentScheduleActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperListActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.settings.DashboardSettingsActivity;
import ru.belnovia.dbo.client.android.ui.settings.WidgetsSettingsTab;
import ru.belnovia.dbo.client.protocol.account.OrderAccountOperation;
import ru.belnovia.dbo.client.protocol.card.OrderCardOperation;
import ru.belnovia.dbo.client.protocol.deposit.OrderDepositOperation;
import ru.belnovia.dbo.client.protocol.loan.OrderLoanOperation;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.ProductReportSheet;
import unnamed.RealTabHostShadow;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * After the login, the product links open the card, the deposit and the loan with what the bank's
 * server stand-in holds (their tabs labelled), a deposit row opens the deposit, the card's and the
 * loan's actions open their screens through their links, the investments widget holds the broker
 * account, whose row opens it with its actions, a product widget's banner orders a new product of
 * its kind, the promotions carousel opens its promotion, the products' report shows the totals and
 * the loyalty balance, and the dashboard's settings button opens the settings, where the widgets of
 * the currency rates (with their rows) and of the personal manager are turned on and then shown on
 * the dashboard, and whose products tab lists the products.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class ProductDetailsTest extends AppStartRunner.WithServer {

    @Test
    public void productLinksShowTheServersProducts() throws Exception {
        // The signed-in screen serves only as the context from which `show` resolves and routes
        // each deep link.
        Activity screen = LoginFlowTest.signIn();

        // `show` prefixes the path with the configured deep link base and routes it. It asserts
        // the router picked `CardDetailsActivity`, then returns every text in the built screen's
        // window.
        List<String> card = show(screen, "/cards/card-1", CardDetailsActivity.class);
        // `contains` on a list matches a whole text, so the masked number has to sit in a single
        // view exactly as written.
        assertTrue(card.toString(), card.contains("Дебетовая Visa") && card.contains("4276 **** **** 1234"));
        List<String> deposit = show(screen, "/deposits/dep-1", DepositDetailsActivity.class);
        assertTrue(deposit.toString(), deposit.contains("Вклад «Надёжный»"));
        List<String> loan = show(screen, "/loans/loan-1", LoanDetailsActivity.class);
        assertTrue(loan.toString(), loan.contains("Потребительский кредит"));
        // The tabs read their labels.
        assertTrue(card.toString(), card.containsAll(Arrays.asList("Details", "Actions")) && !card.contains("Tab 3"));
        assertTrue(deposit.toString(), deposit.containsAll(Arrays.asList("Details", "Actions")));
        assertTrue(loan.toString(), loan.containsAll(Arrays.asList("Details", "Actions")));
    }

    @Test
    public void depositRowOpensTheDepositsDetails() throws Exception {
        // Index 2 is the deposits widget, third in the seeded order of cards, accounts, deposits
        // and loans. `MoreMenuTest.start` builds the recorded Intent as the given type.
        Activity deposit = MoreMenuTest.start(tapRow(shell().findViewById(R.id.widgets), 2), DepositDetailsActivity.class);

        List<String> texts = MoreMenuTest.texts(deposit);
        assertTrue(texts.toString(), texts.contains("Вклад «Надёжный»"));
    }

    @Test
    public void productActionsOpenTheirScreensAndTheInvestmentsShowTheBrokerAccount() throws Exception {
        // Widget indices used below are 0 for cards, 3 for loans and 6 for investments.
        ViewGroup widgets = shell().findViewById(R.id.widgets);

        Activity card = MoreMenuTest.start(tapRow(widgets, 0), CardDetailsActivity.class);
        // `action` follows the link through its handler, so the class checked is the screen the
        // link finally starts, not the handler.
        assertEquals(ProductStatementsActivity.class.getName(), action(card, "Выписка").getComponent().getClassName());
        assertEquals(CardFreeOfChargeDetailsActivity.class.getName(), action(card, "Условия бесплатного обслуживания").getComponent().getClassName());
        Activity loan = MoreMenuTest.start(tapRow(widgets, 3), LoanDetailsActivity.class);
        assertEquals(LoanPaymentScheduleActivity.class.getName(), action(loan, "График платежей").getComponent().getClassName());
        // The investments widget, last of the seeded settings, holds the broker account.
        List<String> texts = new ArrayList<>();
        // The investments widget's texts are read before its row is tapped, to show the broker
        // account really sits at index 6.
        AppStartRunner.collectTexts(widgets.getChildAt(6), texts);
        assertTrue(texts.toString(), texts.contains("Брокерский счёт"));
        Activity broker = MoreMenuTest.start(tapRow(widgets, 6), AccountDetailsActivity.class);
        // On the account screen the action is tapped directly, with no switch to an Actions tab
        // first. `link` then follows what it started.
        MoreMenuTest.tap(broker, "Ценные бумаги");
        assertEquals(SecurityPaperListActivity.class.getName(), link(broker).getComponent().getClassName());
    }

    @Test
    public void productWidgetsBannersOrderNewProductsAndTheReportOpens() throws Exception {
        Activity shell = shell();
        ViewGroup widgets = shell.findViewById(R.id.widgets);

        // The seeded dashboard shows the cards, accounts, deposits and loans widgets first.
        List<String> operations = new ArrayList<>();
        // Each click is read at once, so `started().get(0)` belongs to that click alone. Argument
        // 0 carries the operation id, and the list keeps the widgets' order 0 to 3.
        for (int i = 0; i < 4; i++) {
            widgets.getChildAt(i).findViewById(R.id.bannerImage).performClick();
            operations.add(LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
        }
        assertEquals(Arrays.asList(OrderCardOperation.ID, OrderAccountOperation.ID, OrderDepositOperation.ID, OrderLoanOperation.ID), operations);
        // The promotions carousel (after the history) pages the seeded promotion, whose banner opens it.
        ((ViewGroup) widgets.getChildAt(5).findViewById(R.id.promotionsCatalog)).getChildAt(0).performClick();
        // Child 5 is the promotions carousel, since history sits at index 4. Here the promotion id
        // arrives in argument 1, not argument 0.
        assertEquals("promo-1", LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(1)));

        // The report of the products' totals (the cards', the loan's debt and payment due), with the loyalty balance.
        shell.findViewById(R.id.supportService).performClick();
        // Settling lets the sheet attach before it is looked up.
        AppStartRunner.settle();
        // The report sheet is a child of the dashboard fragment, so it can only be found through
        // that fragment's child manager, not the activity's.
        Fragment dashboard = ((FragmentActivity) shell).getSupportFragmentManager().findFragmentByTag("DASHBOARD");
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(dashboard.getChildFragmentManager().findFragmentByTag(ProductReportSheet.class.getName()).requireView(), texts);
        // A text holding a line break is one view with two lines: the loan's debt and its payment
        // due share a view, as do the loyalty title and balance.
        assertTrue(texts.toString(), texts.contains("Бонусы Белновии\n1520 баллов") && texts.contains("53,540,50 ₽") && texts.contains("184,000,00 ₽\n9,850,00 ₽"));
    }

    @Test
    public void dashboardSettingsTurnOnTheRatesAndTheManager() throws Exception {
        Activity shell = shell();

        // The seeded settings list the rates and the manager after the promotions, hidden.
        assertTrue(showWidgets(shell, 6, 7).isFinishing());
        // `showWidgets` turned on rows 6 and 7, saved, and fed RESULT_OK back, so the shell's
        // widgets are read after they reload.
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(shell.findViewById(R.id.widgets), texts);
        // The two newly shown widgets join the seven at indices 0 to 6, giving 9 children.
        assertEquals(9, ((ViewGroup) shell.findViewById(R.id.widgets)).getChildCount());
        // The manager's card, and the recent payments widget with the templates.
        assertTrue(texts.toString(), texts.contains("Петрова Анна Сергеевна") && texts.contains("Телефон мамы"));
        // The rates widget's first tab, MOEX, with the seeded row.
        assertTrue(texts.toString(), texts.contains("USD  92.61  92.67") && texts.containsAll(Arrays.asList("MOEX", "Bank")));
    }

    @Test
    public void dashboardSettingsProductsTabListsTheProducts() throws Exception {
        // The settings button only records the start; the next line builds the settings screen
        // from it.
        shell().findViewById(R.id.dashboardSettings).performClick();
        Activity settings = MoreMenuTest.start(LoginFlowTest.started().get(0), DashboardSettingsActivity.class);

        MoreMenuTest.tap(settings, "Products");
        // Settling lets the products tab load its list before texts are read.
        AppStartRunner.settle();

        List<String> texts = MoreMenuTest.texts(settings);
        assertTrue(texts.toString(), texts.contains("Вклад «Надёжный»") && texts.contains("Потребительский кредит"));
    }

    /** The authorised shell that the login opens, on its dashboard. */
    static FragmentActivity shell() throws Exception {
        // `submit` logs in on a freshly launched login screen. The shell is then built from the
        // Intent the login started, so it is a new instance and not the login screen.
        LoginFlowTest.submit(LoginFlowTest.launch(), "demo", "demo1234");
        return (FragmentActivity) MoreMenuTest.start(LoginFlowTest.started().get(0), MainAuthActivity.class);
    }

    /**
     * Turns on the widget rows from first to last in the settings that the dashboard's settings button
     * opens, saves them and hands the shell the settings' result; the settings screen.
     */
    static Activity showWidgets(Activity shell, int first, int last) throws Exception {
        // The same `open` Intent is handed back in `receiveResult` at the end. Robolectric pairs a
        // result with its request by that started Intent.
        shell.findViewById(R.id.dashboardSettings).performClick();
        Intent open = LoginFlowTest.started().get(0);
        // The settings are built here rather than through `MoreMenuTest.start` because the typed
        // instance's `binding` is needed.
        DashboardSettingsActivity settings = Robolectric.buildActivity(DashboardSettingsActivity.class, open).setup().get();
        AppStartRunner.settle();
        WidgetsSettingsTab tab = (WidgetsSettingsTab) settings.binding.widgetsTab;
        // The range is inclusive: `first` 6 and `last` 7 turn on two rows.
        for (int row = first; row <= last; row++) {
            // Scrolling and settling make the RecyclerView lay out the row. Without this,
            // `findViewHolderForAdapterPosition` gives null for a row off screen and the cast line
            // fails.
            tab.binding.recycler.scrollToPosition(row);
            AppStartRunner.settle();
            ((SwitchCompat) tab.binding.recycler.findViewHolderForAdapterPosition(row).itemView
                    .findViewById(R.id.my_office_widget_settings_visible_switch)).setChecked(true);
        }
        // Saving settles before the result goes back, so the shell reloads the saved settings.
        tab.binding.saveButton.performClick();
        AppStartRunner.settle();
        // RESULT_OK with no data is what the shell gets from the settings. Its handling redraws
        // the dashboard's widgets.
        shadowOf(shell).receiveResult(open, Activity.RESULT_OK, null);
        AppStartRunner.settle();
        return settings;
    }

    /** Taps the first row of the product widget at the index; the screen it starts. */
    private static Intent tapRow(ViewGroup widgets, int index) {
        // Each row stands in a wrapper of the list; the tap lands on the row itself.
        ((ViewGroup) ((ViewGroup) widgets.getChildAt(index).findViewById(R.id.productList)).getChildAt(0)).getChildAt(0).performClick();
        // The Intent of the details screen the row's tap started.
        return LoginFlowTest.started().get(0);
    }

    /** Taps the product's action on the details' actions tab and opens its link as the system does; the screen the link starts. */
    private static Intent action(Activity details, String name) throws Exception {
        // The actions tab is selected first so the named action is on screen for `tap` to find.
        MoreMenuTest.tap(details, "Actions");
        MoreMenuTest.tap(details, name);
        return link(details);
    }

    /** Opens the link that the screen started as the system does; the screen the link starts. */
    private static Intent link(Activity screen) throws Exception {
        // `getNextStartedActivity` takes the oldest unread start off the application's queue:
        // here, the link the screen just started.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Flags 0 resolve the link against the manifest's intent filters, naming the activity that
        // handles it.
        String handler = screen.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        // Building the handler runs its routing, which records the final screen's start, read
        // below.
        Robolectric.buildActivity(Class.forName(handler).asSubclass(Activity.class), link).setup();
        AppStartRunner.settle();
        return LoginFlowTest.started().get(0);
    }

    private static List<String> show(Activity screen, String path, Class<? extends Activity> type) throws Exception {
        // The base path comes from the app's own properties, so the test paths work with whatever
        // base is configured.
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        // The router turns the full URL into a redirect, and `StepNavigator` carries it out from
        // the given screen, which records a start.
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + path));
        Intent intent = LoginFlowTest.started().get(0);
        // The test fails here if the link routed to any other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
