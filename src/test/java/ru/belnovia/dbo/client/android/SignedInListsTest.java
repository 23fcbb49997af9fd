/*
 * Signs in, then builds each list screen under Robolectric and checks the texts it shows once the
 * server's data has loaded. Screens are built either from the intent that a preceding action
 * started, read through LoginFlowTest.started(), or directly with the argument an opener would
 * pass. show settles the screen and gathers its texts. One test goes further: it edits, deletes
 * and pays debts through BasketOperationsTest.rowAction and the operation form, then checks the
 * history.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryActivity;
import ru.belnovia.dbo.client.android.ui.debts.DebtsListActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import unnamed.ActivityLauncher2;
import unnamed.ContextAction;
import unnamed.HessianSandboxRunner;
import unnamed.ScreenLauncher;

/**
 * After the login, the debts list (opened by the MORE menu's debts action), the payment baskets, a
 * payment basket's details and the bonus history show what the bank's server stand-in holds.
 */
@RunWith(HessianSandboxRunner.class)
public class SignedInListsTest extends AppStartRunner.WithServer {

    @Test
    public void debtsActionShowsTheServersDebts() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        // ContextAction run on the main screen starts the debts list, and its intent is read next.
        new ContextAction(screen).execute();
        Intent debts = LoginFlowTest.started().get(0);

        List<String> texts = show(Robolectric.buildActivity(DebtsListActivity.class, debts).setup().get());
        assertTrue(texts.toString(), texts.contains("Налог на имущество") && texts.contains("Штраф ГИБДД"));
    }

    /**
     * A debt's row swiped offers the debt's edit, which renames it, and its delete, which once confirmed
     * deletes it, and the list updates; a tap on a debt pays it from the card, and the history shows it.
     */
    @Test
    public void debtRowsAreEditedDeletedAndPaid() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        new ContextAction(screen).execute();
        Activity debts = MoreMenuTest.start(LoginFlowTest.started().get(0), DebtsListActivity.class);

        // rowAction opens the row's swipe actions and taps the one with the given name; Edit
        // starts the operation form.
        BasketOperationsTest.rowAction(debts, "Штраф ГИБДД", "Edit");
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        List<View> fields = new ArrayList<>();
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("Штраф за парковку");
        RecipientsListTest.submitAndClose(form, "Сохранить");
        // Delete asks for confirmation in a dialog, and the positive button of the latest dialog
        // confirms it.
        BasketOperationsTest.rowAction(debts, "Налог на имущество", "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the delete and the list's reload finish before the texts are read, so the
        // earlier rename shows as well.
        AppStartRunner.settle();
        List<String> texts = MoreMenuTest.texts(debts);
        assertTrue(texts.toString(), texts.contains("Штраф за парковку") && !texts.contains("Налог на имущество"));

        // A tap on the renamed row starts the payment form for that debt.
        PaymentsJobsTest.click(debts, "Штраф за парковку");
        form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "Дебетовая Visa");
        RecipientsListTest.submitAndClose(form, "Оплатить");
        // ScreenLauncher with index 1 opens the history, as in the recipients test.
        new ScreenLauncher(screen, 1).execute();
        texts = MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), TransactionsHistoryActivity.class));
        assertTrue(texts.toString(), texts.contains("Штраф за парковку"));
    }

    @Test
    public void basketDetailsShowTheBasketsOperations() throws Exception {
        Activity screen = LoginFlowTest.signIn();

        // The basket id goes in under argument 0, the key that ActivityLauncher2 uses.
        Intent basket = new Intent(screen, PaymentBasketDetailsActivity.class).putExtra(ActivityLauncher2.argumentKey(0), "basket-1");

        List<String> texts = show(Robolectric.buildActivity(PaymentBasketDetailsActivity.class, basket).setup().get());
        assertTrue(texts.toString(), texts.contains("Коммунальные") && texts.contains("Городской водоканал") && texts.contains("Электроэнергия"));
    }

    @Test
    public void basketsListShowsTheServersBaskets() throws Exception {
        // No intent is given, because the baskets list needs only the signed-in session.
        LoginFlowTest.signIn();

        List<String> texts = show(Robolectric.buildActivity(PaymentBasketsActivity.class).setup().get());
        assertTrue(texts.toString(), texts.contains("Коммунальные"));
    }

    @Test
    public void bonusHistoryShowsTheTransactionsByDay() throws Exception {
        LoginFlowTest.signIn();

        List<String> texts = show(Robolectric.buildActivity(LoyaltyHistoryActivity.class).setup().get());
        // The check includes the time, which is shown with seconds.
        assertTrue(texts.toString(), texts.contains("АЗС Северная") && texts.contains("125 баллов") && texts.contains("09:15:00"));
    }

    private static List<String> show(Activity activity) throws Exception {
        // settle runs first so that the texts are read after the server's data is bound.
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
