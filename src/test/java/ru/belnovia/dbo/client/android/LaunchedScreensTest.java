/*
 * Opens screens the way links and rows do, with launch arguments, and checks what each screen then
 * shows or starts. Most tests sign in, and open() turns a path under the app's deep-link base into
 * a routed step through RedirectRouter and StepNavigator. The screen is then built from the first
 * intent of LoginFlowTest.started(). show() collects the texts the built screen displays, and
 * offered() waits for a report to be shared and returns the intent inside the share chooser. The
 * SBP test resolves its links through the package manager instead, so it checks the manifest's
 * intent filters as well as the launcher.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.advertisement.product.AdvertisingDetailsActivity;
import ru.belnovia.dbo.client.android.ui.deeplink.SpbDeepLinkLauncherActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.account.AccountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanPaymentScheduleActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperDetailActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperListActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutCalendarActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.securitypaper.LotMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperTypeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;
import ru.belnovia.dbo.client.protocol.sbp.ProcessSbpOperation;
import ru.belnovia.dbo.client.protocol.transaction.RepeatTransactionOperation;
import unnamed.Action;
import unnamed.ActionsClickListener;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RedirectRouter;
import unnamed.ScreenLauncher;
import unnamed.StepNavigator;

/**
 * Screens that a link or a row opens with launch arguments, against the bank's server stand-in.
 */
@RunWith(HessianSandboxRunner.class)
public class LaunchedScreensTest extends AppStartRunner.WithServer {

    /**
     * The schedule is shared as a PDF right after the screen is built, so write permission is
     * granted before the link is opened.
     */
    @Test
    public void scheduleLinkOffersTheLoansScheduleFromTheServer() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        open(screen, "/loans/loan-1/paymentSchedule");
        // Robolectric builds and sets up the schedule activity from the routed intent. The share
        // then comes through offered(), which waits for the report saved in the background.
        Robolectric.buildActivity(LoanPaymentScheduleActivity.class, LoginFlowTest.started().get(0)).setup();

        Uri file = offered().getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(file), file.getPath().endsWith("График платежей.pdf"));
    }

    @Test
    public void cardStatementLinkShowsTheCardsStatement() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/cards/card-1/statement");

        List<String> texts = show(ProductStatementsActivity.class, LoginFlowTest.started().get(0));
        // Both of the card's known operations must appear in the statement that the link opens.
        assertTrue(texts.toString(), texts.contains("Пятёрочка") && texts.contains("Аптека"));
    }

    /** The link shows the account's papers; a swiped paper's row offers its actions, whose favourite one marks the paper, as the reloaded list shows. */
    @Test
    public void securitiesLinkShowsTheAccountsPapers() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/accounts/acc-3/securities");

        Activity papers = start(SecurityPaperListActivity.class, LoginFlowTest.started().get(0));
        List<String> texts = MoreMenuTest.texts(papers);
        // The list's error text must be absent, so an empty or failed load fails the test even if
        // the type's heading is present.
        assertTrue(texts.toString(), texts.contains("Акции") && !texts.contains("Could not load the list"));
        papers.findViewById(R.id.arrow).performClick();
        AppStartRunner.settle();
        // The favourite marker view is captured before the action. After the list reloads, that
        // old view is no longer visible and a fresh lookup finds a visible one, which shows the
        // marker is redrawn for the paper.
        View favourite = papers.findViewById(R.id.security_paper_favorite);
        // rowAction swipes the named paper's row and runs the action with the given label.
        BasketOperationsTest.rowAction(papers, "ТрансЭнерго ао", "To favorites");
        AppStartRunner.settle();
        papers.findViewById(R.id.arrow).performClick();
        AppStartRunner.settle();
        assertTrue(favourite.getVisibility() != View.VISIBLE && papers.findViewById(R.id.security_paper_favorite).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payoutCalendarLinkShowsThePapersPayouts() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/accounts/acc-3/payoutCalendar/sp-1");

        List<String> texts = show(PayoutCalendarActivity.class, LoginFlowTest.started().get(0));
        // The path ends in the paper's id, so only that paper's dividend is listed and another
        // paper's coupon is absent.
        assertTrue(texts.toString(), texts.contains("Дивиденды ТрансЭнерго") && !texts.contains("Купон ОФЗ 26240"));
    }

    @Test
    public void requisitesLinkShowsTheAccountAndSharesItsRequisites() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        open(screen, "/accounts/acc-1/requisites");
        Activity requisites = start(AccountDetailsActivity.class, LoginFlowTest.started().get(0));
        List<String> texts = new ArrayList<>();
        // collectTexts gathers every text under the decor view, so the account number must be
        // shown as a whole string.
        AppStartRunner.collectTexts(requisites.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("40817810000000001234"));

        // The share button saves the requisites PDF under a name built from the account number,
        // and offers it through the chooser.
        requisites.findViewById(R.id.share).performClick();
        Uri shared = offered().getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(shared), shared.getPath().endsWith("Реквизиты счёта 40817810000000001234.pdf"));
        File saved = new File(requisites.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Реквизиты счёта 40817810000000001234.pdf");
        // The saved PDF is read back from the downloads directory and must carry the account
        // number as the operand of a Tj text-showing operator.
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("(40817810000000001234) Tj"));
    }

    @Test
    public void loyaltyLinkOpensTheCashbackTab() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/loyalty");

        Intent shell = LoginFlowTest.started().get(0);
        assertEquals(MainAuthActivity.class.getName(), shell.getComponent().getClassName());
        // The loyalty link starts no screen of its own. It starts MainAuthActivity, with the
        // CASHBACK section as launch argument 0.
        assertEquals(AndroidApplication.SecuredSection.CASHBACK, shell.getSerializableExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void productAdvertisingLinkShowsTheServersAdvertising() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/productAdvertising/adv-1");

        List<String> texts = show(AdvertisingDetailsActivity.class, LoginFlowTest.started().get(0));
        // Both the product's title and its offer line come from the server's advertising for that
        // id.
        assertTrue(texts.toString(), texts.contains("Кредитная карта") && texts.contains("Без процентов 100 дней"));
    }

    /** A QR code's link and the link form the deep-link tester lists open the SBP launcher, which starts the SBP operation. */
    @Test
    public void sbpLinkStartsTheSbpOperation() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // The same checks run for a QR code's https link and for a custom-scheme link. Each must
        // be claimed by the launcher's intent filter.
        for (String url : Arrays.asList("https://qr.nspk.ru/AS1000670LSS7DN18SJQDNP4B05KLJL2", "bank100000000091://sbpay/tokenIntent/123")) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving with the BROWSABLE category and MATCH_DEFAULT_ONLY asks the manifest the
            // way a browser's link would. If no activity matched, resolveActivity would return
            // null and the test would fail.
            ActivityInfo target = screen.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
            assertEquals(SpbDeepLinkLauncherActivity.class.getName(), target.name);

            // The view intent is pointed at the resolved class and handed to the launcher, which
            // then starts the operation screen with ProcessSbpOperation's id as argument 0.
            Robolectric.buildActivity(SpbDeepLinkLauncherActivity.class, view.setClassName(screen, target.name)).setup();
            AppStartRunner.settle();

            Intent operation = LoginFlowTest.started().get(0);
            assertEquals(AspectExecuteOperationActivity.class.getName(), operation.getComponent().getClassName());
            assertEquals(ProcessSbpOperation.ID, operation.getStringExtra(ActivityLauncher2.argumentKey(0)));
        }
    }

    @Test
    public void portfolioRowOpensThePapersDetails() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // The paper is built locally, so this screen shows what its launch arguments carry.
        SecurityPaperMto paper = new SecurityPaperMto();
        paper.setId("paper-1");
        paper.setFullName("Облигации федерального займа");
        paper.setType(SecurityPaperTypeMto.STOCK);
        paper.setLot(new LotMto(10, 1000.0, null));
        // As the portfolio row's click (PortfolioItemClickListener) starts it: the account, the item.
        Intent details = new ActivityLauncher2(screen, SecurityPaperDetailActivity.class)
                .put(new AccountMto("acc-1", "Брокерский счёт", null, null, "40817810000000001234", 0, null, null))
                .put(new UserPortfolioItemMto(paper, 3, 1000.0)).build();

        // The details screen must show the paper's full name, which comes only from the portfolio
        // item put into the intent.
        List<String> texts = show(SecurityPaperDetailActivity.class, details);
        assertTrue(texts.toString(), texts.contains("Облигации федерального займа"));
    }

    @Test
    public void historyRowOpensTheOperationsDetails() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // This launcher's started intent is built into the history activity, and the settle waits
        // for its list to load.
        new ScreenLauncher(screen, 1).execute();
        Activity history = Robolectric.buildActivity(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();

        List<View> rows = new ArrayList<>();
        LoginFlowTest.find(history.getWindow().getDecorView(), rows, "Пятёрочка");
        ((View) rows.get(0).getParent()).performClick();

        Activity details = Robolectric.buildActivity(TransactionDetailsActivity.class, LoginFlowTest.started().get(0)).setup().get();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(details.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Пятёрочка") && texts.contains("Покупка") && texts.contains("Москва"));

        // The operation allows a repeat, the only action of its menu.
        Map<Integer, Action> actions = (Map<Integer, Action>) ((ActionsClickListener) shadowOf((View) details.findViewById(R.id.transactionActions))
                .getOnClickListener()).second;
        // keySet must be exactly the repeat action; any other action offered for this operation
        // fails the test.
        assertEquals(Collections.singleton(R.string.transaction_action_repeat), actions.keySet());
        actions.get(R.string.transaction_action_repeat).execute();
        // Running the repeat action starts RepeatTransactionOperation, whose id is read back as
        // launch argument 0 of the started intent.
        assertEquals(RepeatTransactionOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void autoPaymentLinkShowsTheServersAutoPayment() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        open(screen, "/autoPayments/ap-1");

        List<String> texts = show(AutoPaymentDetailsActivity.class, LoginFlowTest.started().get(0));
        // The auto-payment's name on screen comes from the server for the id in the link.
        assertTrue(texts.toString(), texts.contains("Связь каждый месяц"));
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        return MoreMenuTest.start(intent, type);
    }

    /**
     * Builds the screen and returns every text under its decor view, in the order collectTexts
     * walks them.
     */
    private static List<String> show(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = start(type, intent);
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The path is appended to the app's deep-link base path, so callers pass only the part after
     * it, starting with a slash.
     */
    private static void open(Activity screen, String path) {
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + path));
    }

    /** The intent offered through the share chooser, once the report is saved on a background thread. */
    static Intent offered() throws Exception {
        Intent offered;
        // The queue is polled before each settle, for at most ten settles and eleven polls.
        // getNextStartedActivity removes the intent it returns, so each share is seen once.
        for (int round = 0; (offered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && round < 10; round++) {
            AppStartRunner.settle();
        }
        // If nothing was started after those rounds, offered is null and this line fails the test
        // with an exception. Otherwise the chooser's wrapped intent, which holds the stream URI,
        // is returned.
        assertEquals(Intent.ACTION_CHOOSER, offered.getAction());
        return offered.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
