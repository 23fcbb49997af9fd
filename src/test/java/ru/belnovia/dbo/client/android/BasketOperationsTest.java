/*
 * Runs the payment-basket operations end to end. Each test opens a basket screen, triggers an
 * operation, builds the operation form from the intent the screen started, and submits it. It then
 * hands the form's result back to the opening screen before reading that screen's texts. Screens
 * never start each other here: every step builds the next activity from
 * LoginFlowTest.started().get(0), and results are passed back with receiveResult. The helpers type
 * into form fields, submit and forward results, swipe a list row to reach its action popup, and
 * click popup menu items found through the window manager. All tests share the test server's
 * basket data, so one test's changes can show in another.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.AddOperationToPaymentBasketActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsActivity;
import unnamed.Action;
import unnamed.ActionsClickListener;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.ScreenLauncher;

/**
 * The payment basket operations, each started where the baskets screens (or an operation's details)
 * offer it, run through the operation's form against the bank's server stand-in; the baskets screens
 * then show the changed basket (a paid basket's payments show in the history).
 */
@RunWith(HessianSandboxRunner.class)
public class BasketOperationsTest extends AppStartRunner.WithServer {

    /** The list's add action creates a basket under the name typed; the list shows it. */
    @Test
    public void addActionCreatesABasket() throws Exception {
        Activity baskets = PaymentsJobsTest.start(PaymentBasketsActivity.class, PaymentsJobsTest.link("/paymentBaskets"));
        // The list's actions button starts the create form, whose intent is the first started one.
        baskets.findViewById(R.id.actions).performClick();

        Intent create = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, create);
        type(form, 0, "Отпуск");
        // finish submits with the save button, closes the result step and delivers the form's
        // result, so the list reloads with the new basket.
        finish(form, "Сохранить", baskets, create);

        assertTrue(MoreMenuTest.texts(baskets).contains("Отпуск"));
    }

    /** A long press on a basket of the list renames it. */
    @Test
    public void longPressRenamesTheBasket() throws Exception {
        Activity baskets = PaymentsJobsTest.start(PaymentBasketsActivity.class, PaymentsJobsTest.link("/paymentBaskets"));
        List<View> rows = new ArrayList<>();
        LoginFlowTest.find(baskets.getWindow().getDecorView(), rows, "Дача");
        ((View) rows.get(0).getParent()).performLongClick();

        Intent edit = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, edit);
        type(form, 0, "Загородный дом");
        finish(form, "Сохранить", baskets, edit);

        List<String> texts = MoreMenuTest.texts(baskets);
        assertTrue(texts.toString(), texts.contains("Загородный дом") && !texts.contains("Дача"));
    }

    /** The edit action that a swipe of an operation's row in the basket shows changes its amount. */
    @Test
    public void rowsEditActionChangesTheOperationsAmount() throws Exception {
        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class, PaymentsJobsTest.link("/paymentBaskets/basket-2"));
        rowAction(basket, "Охрана участка", "Edit");

        Intent edit = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, edit);
        // Index 1 is the second edit field in the form's step order.
        type(form, 1, "1750");
        finish(form, "Сохранить", basket, edit);

        List<String> texts = MoreMenuTest.texts(basket);
        assertTrue(texts.toString(), texts.contains("1,750,00 ₽"));
    }

    /** The menu of a basket opened from the list deletes it: its screen closes, and the list no longer shows it. */
    @Test
    public void menuDeletesTheBasket() throws Exception {
        Activity baskets = PaymentsJobsTest.start(PaymentBasketsActivity.class, PaymentsJobsTest.link("/paymentBaskets"));
        PaymentsJobsTest.click(baskets, "Гараж");
        Intent open = LoginFlowTest.started().get(0);
        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class, open);
        basket.findViewById(R.id.actions).performClick();
        menuItem("Delete");

        Intent delete = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, delete);
        finish(form, "Удалить", basket, delete);
        // Deleting the basket closes its screen. Its result is then delivered to the list under
        // the intent that opened the basket, so the list reloads without it.
        assertTrue(basket.isFinishing());
        shadowOf(baskets).receiveResult(open, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        AppStartRunner.settle();

        List<String> texts = MoreMenuTest.texts(baskets);
        assertTrue(texts.toString(), texts.contains("Коммунальные") && !texts.contains("Гараж"));
    }

    /** The operations checked on the add screen join the basket; the basket shows them. */
    @Test
    public void addScreenAddsTheCheckedOperations() throws Exception {
        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class, PaymentsJobsTest.link("/paymentBaskets/basket-1"));
        basket.findViewById(R.id.addOperationButton).performClick();
        Intent open = LoginFlowTest.started().get(0);
        Activity add = PaymentsJobsTest.start(AddOperationToPaymentBasketActivity.class, open);
        PaymentsJobsTest.click(add, "Домашний интернет");
        // With the operation checked, the button leads to the form whose intent is read next.
        add.findViewById(R.id.button).performClick();

        Intent added = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, added);
        finish(form, "Добавить", add, added);
        // The add screen's result goes back to the basket under the intent that opened the add
        // screen, not the form's intent.
        shadowOf(basket).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppStartRunner.settle();

        assertTrue(operations(basket).contains("Домашний интернет"));
    }

    /** An operation of the history goes into the basket chosen; the basket shows it. */
    @Test
    public void historysOperationGoesIntoTheChosenBasket() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // ScreenLauncher with index 1 leads to the history screen, which the next line builds from
        // the first started intent.
        new ScreenLauncher(main, 1).execute();
        Activity history = PaymentsJobsTest.start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0));
        PaymentsJobsTest.click(history, "Мобильная связь");
        Activity details = PaymentsJobsTest.start(TransactionDetailsActivity.class, LoginFlowTest.started().get(0));
        // The details screen keeps its actions in the click listener of the actions view. The
        // listener's second field maps string resource ids to actions, so the add-to-basket action
        // runs directly without opening the menu.
        Map<Integer, Action> actions = (Map<Integer, Action>) ((ActionsClickListener) shadowOf((View) details.findViewById(R.id.transactionActions))
                .getOnClickListener()).second;
        actions.get(R.string.transaction_action_add_to_basket).execute();

        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, LoginFlowTest.started().get(0));
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "Коммунальные");
        PaymentsJobsTest.click(form, "Добавить");
        // The first click submits the chosen basket and the second closes the result step. The
        // basket is then opened directly, with its id passed as argument 0.
        PaymentsJobsTest.click(form, "Готово");

        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class,
                new Intent(main, PaymentBasketDetailsActivity.class).putExtra(ActivityLauncher2.argumentKey(0), "basket-1"));
        assertTrue(operations(basket).contains("Мобильная связь"));
    }

    /** The checked operations are deleted from the basket; the basket keeps the others. */
    @Test
    public void checkedOperationsAreDeletedFromTheBasket() throws Exception {
        // Only the named operation is checked, so the basket's other operation must still be
        // listed.
        List<String> texts = deleteChecked("basket-2", "Вывоз мусора");
        assertTrue(texts.toString(), texts.contains("Охрана участка") && !texts.contains("Вывоз мусора"));
    }

    /** Deleting the basket's only operation leaves the basket showing none (runs before menuDeletesTheBasket). */
    @Test
    public void deletingTheOnlyOperationEmptiesTheBasket() throws Exception {
        List<String> texts = deleteChecked("basket-3", "Аренда гаража");
        assertTrue(texts.toString(), !texts.contains("Аренда гаража"));
    }

    /** Checks the operation in the basket, deletes the checked through the server's operation and gives what the basket shows then. */
    private static List<String> deleteChecked(String basketId, String operation) throws Exception {
        // Opens the basket through its link and checks the operation by clicking its row. The
        // delete form is then built from the first started intent, and its result goes back to the
        // basket so it reloads.
        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class, PaymentsJobsTest.link("/paymentBaskets/" + basketId));
        PaymentsJobsTest.click(basket, operation);
        basket.findViewById(R.id.deleteCheckedButton).performClick();

        Intent delete = LoginFlowTest.started().get(0);
        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, delete);
        finish(form, "Удалить", basket, delete);
        return MoreMenuTest.texts(basket);
    }

    /** The checked operations of the basket are paid from the card chosen; the history shows the payments. */
    @Test
    public void basketsCheckedOperationsArePaidFromTheCard() throws Exception {
        Activity basket = PaymentsJobsTest.start(PaymentBasketDetailsActivity.class, PaymentsJobsTest.link("/paymentBaskets/basket-1"));
        // Clicking the two rows checks both; moveCheckedButton then leads to the pay form for
        // them.
        PaymentsJobsTest.click(basket, "Городской водоканал");
        PaymentsJobsTest.click(basket, "Электроэнергия");
        basket.findViewById(R.id.moveCheckedButton).performClick();

        Activity form = PaymentsJobsTest.start(AspectExecuteOperationActivity.class, LoginFlowTest.started().get(0));
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "Дебетовая Visa");
        RecipientsListTest.submitAndClose(form, "Оплатить");

        // ScreenLauncher with index 1 opens the history from the basket screen, and the paid
        // operations must now be listed there.
        new ScreenLauncher(basket, 1).execute();
        List<String> texts = MoreMenuTest.texts(PaymentsJobsTest.start(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0)));
        assertTrue(texts.toString(), texts.contains("Городской водоканал") && texts.contains("Электроэнергия"));
    }

    /** Types the text into the form's edit field at the index (in the step's order). */
    private static void type(Activity form, int index, String text) {
        List<View> fields = new ArrayList<>();
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        // The field gets focus before its text is set, as when a user types into it.
        fields.get(index).requestFocus();
        ((EditText) fields.get(index)).setText(text);
    }

    /** Submits the form's step, closes its result step and hands the result to the screen that started it. */
    private static void finish(Activity form, String submit, Activity screen, Intent started) throws Exception {
        // Order matters: the result code and intent are read from the form only after
        // submitAndClose has finished it. They are delivered under the same intent the screen
        // started, and settle lets the screen reload.
        RecipientsListTest.submitAndClose(form, submit);
        shadowOf(screen).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppStartRunner.settle();
    }

    /** Swipes the row of the screen's list that shows the text to the start, as a finger does, and taps the action with the label that it shows. */
    static void rowAction(Activity screen, String text, String label) throws Exception {
        List<View> found = new ArrayList<>();
        LoginFlowTest.find(screen.getWindow().getDecorView(), found, text);
        View row = found.get(0);
        // Climbs from the text view to the RecyclerView's direct child, the row that the swipe
        // must hit.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        long now = SystemClock.uptimeMillis();
        // Sends eleven events 20 ms apart: down at step 0, up at step 10, moves between. x starts
        // at 0.9 of the list's width and drops 0.08 a step, e.g. 0.5 at step 5 and 0.1 at step 10,
        // so the finger moves right to left along the row's vertical centre.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, action, list.getWidth() * (0.9f - step * 0.08f),
                    row.getTop() + row.getHeight() / 2f, 0));
        }
        AppStartRunner.settle();
        List<View> actions = new ArrayList<>();
        // The label is searched in the latest popup window's content view, and the first match is
        // clicked.
        LoginFlowTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), actions, label);
        actions.get(0).performClick();
    }

    /** The texts of the basket's screen, its list scrolled to the last operation. */
    private static List<String> operations(Activity basket) throws Exception {
        RecyclerView list = basket.findViewById(R.id.list);
        // Scrolling to the last position makes the list lay out its final rows, so operations at
        // the end are among the texts read after settle.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStartRunner.settle();
        return MoreMenuTest.texts(basket);
    }

    /** Taps the item of the shown popup menu that has the text. */
    static void menuItem(String text) throws Exception {
        AppStartRunner.settle();
        // WindowManagerGlobal is a hidden platform class, reached by reflection to list every root
        // view; that includes the popup menu's window as well as the activity's.
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Object global = windows.getMethod("getInstance").invoke(null);
        for (String name : (String[]) windows.getMethod("getViewRootNames").invoke(global)) {
            List<View> items = new ArrayList<>();
            LoginFlowTest.find((View) windows.getMethod("getRootView", String.class).invoke(global, name), items, text);
            for (View item : items) {
                View row = item;
                // Climbs to the ListView's direct child and clicks it through performItemClick
                // with its position, so the list's item click listener runs as for a tap. Only the
                // first match is clicked.
                while (!(row.getParent() instanceof ListView)) {
                    row = (View) row.getParent();
                }
                ListView list = (ListView) row.getParent();
                list.performItemClick(row, list.getPositionForView(row), 0);
                AppStartRunner.settle();
                return;
            }
        }
        // Reached only when no root view holds a view with the text.
        throw new AssertionError("No menu item " + text);
    }
}
