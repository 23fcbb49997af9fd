/*
 * Tests the transaction history and the card statement after sign-in, from their filters and
 * pickers through to the reports they share. History tests start the history through a
 * ScreenLauncher, and statement tests start the statement by a deep link to one card. Filters,
 * pickers and details screens are built from the intent the last click started, and a picker's or
 * filter's result is handed back by hand through receiveResult, followed by a settle. Rows are
 * found by the text they show and climbed up to the RecyclerView item. Shared reports are caught
 * through LaunchedScreensTest.offered(), and their files are read back from the external downloads
 * directory.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.TransactionsFilterActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionSourcePickerActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionStatusPickerActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardStatementDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementFilterActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.AddTransactionToPaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.transaction.ClaimTransactionsOperation;
import ru.belnovia.dbo.client.protocol.user.EditAutoPaymentOperation;
import unnamed.Action;
import unnamed.ActionsClickListener;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.DateRangeLabels;
import unnamed.DateRangeType;
import unnamed.HessianSandboxRunner;
import unnamed.RedirectRouter;
import unnamed.ScreenLauncher;
import unnamed.StepNavigator;

/**
 * After the login: the history filtered by a card picked in the filter's source picker shows only
 * that card's operations, filtered by an amount range only the operations within it, by a status
 * none has none, and it is shared as a PDF or XLS report; an operation's details add it to a basket or copy it as an
 * auto-payment; a card statement's row opens its details, and checked rows are claimed; a period
 * picked in the statement's filter is asked and shown by the statement, which is shared as a PDF.
 */
@RunWith(HessianSandboxRunner.class)
public class HistoryStatementTest extends AppStartRunner.WithServer {

    /**
     * Picking one card as the source keeps that card's operations and drops an operation made from
     * another source.
     */
    @Test
    public void historyFilteredByAPickedCardShowsItsOperations() throws Exception {
        List<String> texts = filteredHistory(filter -> pick(filter, R.id.transactions_filter_source, TransactionSourcePickerActivity.class, "Mastercard с овердрафтом"));
        assertTrue(texts.toString(), texts.contains("Мобильная связь") && !texts.contains("Пятёрочка"));
    }

    /** A search that no operation matches says there are no operations, not that the load failed. */
    @Test
    public void historySearchWithNoMatchSaysThereAreNoOperations() throws Exception {
        // The intent this launcher starts is then built into the history activity, which loads its
        // operations from the server.
        new ScreenLauncher(LoginFlowTest.signIn(), 1).execute();
        TransactionsHistoryActivity history = (TransactionsHistoryActivity) start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0));

        // The search text is entered directly into the search view's own EditText, reached through
        // the binding.
        EditText search = (EditText) history.binding.searchView.getViews().searchEditText;
        search.setText("Нет такой операции");
        // Only the Enter key's release is sent, with no key-down event, and it alone submits the
        // search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppStartRunner.settle();

        // The state text must equal the no-operations string exactly, which tells an empty result
        // apart from a failed load.
        assertEquals(history.getString(R.string.transaction_history_no_operations), history.binding.stateText.getText().toString());
    }

    /** The amount bounds keep the operations within them; a lone "." is no bound. */
    @Test
    public void historyFilteredByAmountShowsTheOperationsWithin() throws Exception {
        List<String> texts = filteredHistory(filter -> {
            ((EditText) filter.findViewById(R.id.transactions_filter_start_sum)).setText(".");
            ((EditText) filter.findViewById(R.id.transactions_filter_end_sum)).setText("1000");
        });
        // With the upper bound at 1000, the small mobile payment stays, while the larger purchase
        // and the salary credit drop out.
        assertTrue(texts.toString(), texts.contains("Мобильная связь") && !texts.contains("Пятёрочка") && !texts.contains("Зарплата"));
    }

    @Test
    public void historyFilteredByAStatusNoOperationHasShowsNone() throws Exception {
        // "Revoked" is picked from the status picker. None of the known operations has that
        // status, so each must be absent.
        List<String> texts = filteredHistory(filter -> pick(filter, R.id.transactions_filter_status, TransactionStatusPickerActivity.class, "Revoked"));
        assertTrue(texts.toString(), !texts.contains("Мобильная связь") && !texts.contains("Пятёрочка"));
    }

    @Test
    public void historySharesItsOperationsAsPdfOrXls() throws Exception {
        // Write permission is granted up front, because both reports are saved to external storage
        // before they are shared.
        new ScreenLauncher(LoginFlowTest.signIn(), 1).execute();
        Activity history = start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0));
        shadowOf(history.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        history.findViewById(R.id.share).performClick();
        // The share button is pressed again for the second format. offered() takes each chooser
        // intent off the started-activity queue, so the second call sees the XLS offer and not the
        // PDF one again.
        BasketOperationsTest.menuItem("PDF");
        Uri pdf = LaunchedScreensTest.offered().getParcelableExtra(Intent.EXTRA_STREAM);
        history.findViewById(R.id.share).performClick();
        BasketOperationsTest.menuItem("XLS");
        Uri xls = LaunchedScreensTest.offered().getParcelableExtra(Intent.EXTRA_STREAM);

        assertTrue(String.valueOf(pdf), pdf.getPath().endsWith("История операций.pdf"));
        // The sheet is opened by the shared URI's last path segment inside the downloads
        // directory, and decoded as windows-1251 so that its Cyrillic text matches.
        File sheet = new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), xls.getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(sheet.toPath()), "windows-1251").contains("Мобильная связь"));
    }

    @Test
    public void operationsActionsAddItToABasketAndCopyItAsAnAutoPayment() throws Exception {
        new ScreenLauncher(LoginFlowTest.signIn(), 1).execute();
        Activity history = start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0));

        row(history, "Мобильная связь").performClick();
        Activity details = start(TransactionDetailsActivity.class, LoginFlowTest.started().get(0));
        // The map of actions is taken from the click listener's second field, keyed by each
        // action's label string id. Executing an entry runs that action without opening the menu.
        Map<Integer, Action> actions = (Map<Integer, Action>) ((ActionsClickListener) shadowOf((View) details.findViewById(R.id.transactionActions))
                .getOnClickListener()).second;
        actions.get(R.string.transaction_action_add_to_basket).execute();
        // Each action starts an operation whose id is launch argument 0: the basket action gives
        // AddTransactionToPaymentBasketOperation, the copy action EditAutoPaymentOperation.
        assertEquals(AddTransactionToPaymentBasketOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
        actions.get(R.string.transaction_action_copy_auto_payment).execute();
        assertEquals(EditAutoPaymentOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void statementRowOpensItsDetailsAndCheckedRowsAreClaimed() throws Exception {
        ProductStatementsActivity statement = statement();

        // Outside check mode, a row's click starts the card statement's details for that row.
        row(statement, "Аптека").performClick();
        List<String> details = MoreMenuTest.texts(start(CardStatementDetailsActivity.class, LoginFlowTest.started().get(0)));
        assertTrue(details.toString(), details.contains("Аптека") && details.contains("Москва"));

        // After check mode is switched on, the same row's click checks the row instead of opening
        // its details. The action button then claims the checked rows through
        // ClaimTransactionsOperation.
        statement.binding.checkModeButton.performClick();
        row(statement, "Аптека").performClick();
        statement.binding.actionButton.performClick();
        Intent claim = LoginFlowTest.started().get(0);
        assertEquals(ClaimTransactionsOperation.ID, claim.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void statementAsksAndShowsThePeriodPickedInItsFilter() throws Exception {
        ProductStatementsActivity statement = statement();

        // The filter icon's click starts the filter screen, and its intent is kept so the filter's
        // result can be delivered against it below.
        statement.binding.filterIcon.performClick();
        Intent toFilter = LoginFlowTest.started().get(0);
        Activity filter = start(ProductStatementFilterActivity.class, toFilter);
        // A card's periods: ten entries, last week, last month, a range.
        SimpleDataPicker<?> period = filter.findViewById(R.id.rangeType);
        // The picker's first child opens its popup. Item 2 is chosen from ten entries, last week,
        // last month and a range, which counts from 0 and so selects last month.
        period.getChildAt(0).performClick();
        period.popup.performItemClick(2);
        filter.findViewById(R.id.apply).performClick();
        // The filter's result code and intent are handed back to the statement as the answer to
        // toFilter, and the settle lets the statement ask for the new period.
        shadowOf(statement).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppStartRunner.settle();

        assertEquals(statement.getString(DateRangeLabels.TITLES.get(DateRangeType.LAST_MONTH)), statement.binding.filterText.getText().toString());
        // Besides the label, the criteria built from the holder must carry a start date, so the
        // chosen period is really part of what the statement asks for.
        assertNotNull(statement.criteriaHolder.createCriteria().getStartDate());
    }

    @Test
    public void statementSharesItsRowsAsPdf() throws Exception {
        ProductStatementsActivity statement = statement();
        shadowOf(statement.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The options icon shares straight away as a PDF, with no format menu in between.
        statement.binding.optionsIcon.performClick();

        Uri shared = LaunchedScreensTest.offered().getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = new File(statement.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), shared.getLastPathSegment());
        // The PDF is read with the default charset and searched for one row's date, time and
        // amount as the operand of a Tj text-showing operator, so the row's text must be written
        // uncompressed.
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("(11.12.2026 12:15 -420.00 RUB) Tj"));
    }

    /** The card's statement, opened by its link after the login. */
    /** Signs in, opens the history's filter, sets it up and applies it; the texts the history then shows. */
    private static List<String> filteredHistory(FilterSetup setup) throws Exception {
        // Every filter test starts from a fresh sign-in and a freshly launched history.
        new ScreenLauncher(LoginFlowTest.signIn(), 1).execute();
        TransactionsHistoryActivity history = (TransactionsHistoryActivity) start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0));

        history.binding.filterIcon.performClick();
        Intent toFilter = LoginFlowTest.started().get(0);
        Activity filter = start(TransactionsFilterActivity.class, toFilter);
        // The setup runs on the filter screen before its apply button, so any picks it makes are
        // already on the filter when the button is pressed.
        setup.apply(filter);
        filter.findViewById(R.id.transactions_filter_apply).performClick();
        shadowOf(history).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppStartRunner.settle();
        // The texts are collected only after the settle, so they come from the list reloaded with
        // the filter applied.
        return MoreMenuTest.texts(history);
    }

    /** Taps the filter's row (the tap lands inside its filter view), picks the named item on the picker it opens and hands the pick back. */
    private static void pick(Activity filter, int rowId, Class<? extends Activity> pickerType, String item) throws Exception {
        ((ViewGroup) filter.findViewById(rowId)).getChildAt(0).performClick();
        // The row's tap started the picker. Its intent is kept so the picker's result can go back
        // to the filter as the answer to that very request.
        Intent toPicker = LoginFlowTest.started().get(0);
        Activity picker = start(pickerType, toPicker);
        row(picker, item).performClick();
        // The back press is what makes the picker set its result, which the shadow then reads.
        picker.onBackPressed();
        shadowOf(filter).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * This interface exists because lambdas passed to filteredHistory may throw checked
     * exceptions, which a plain Consumer would not allow.
     */
    private interface FilterSetup {
        void apply(Activity filter) throws Exception;
    }

    /**
     * Signs in, builds the card's statement link from the app's deep-link base path, and routes it
     * through RedirectRouter and StepNavigator. The statement activity is then built from the
     * intent that the navigation started.
     */
    private static ProductStatementsActivity statement() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + "/cards/card-1/statement"));
        return (ProductStatementsActivity) start(ProductStatementsActivity.class, LoginFlowTest.started().get(0));
    }

    /**
     * Only reorders the arguments of MoreMenuTest.start, so calls here read type first.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        return MoreMenuTest.start(intent, type);
    }

    /** The list's row that shows the text. */
    private static View row(Activity screen, String text) {
        // The first view showing the text is taken. If no view shows it, get(0) throws and the
        // test fails.
        List<View> found = new ArrayList<>();
        LoginFlowTest.find(screen.getWindow().getDecorView(), found, text);
        View row = found.get(0);
        // The climb stops at the view whose parent is the RecyclerView, which is the whole item
        // that takes clicks, not the inner text view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
