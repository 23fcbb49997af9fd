/*
 * Drives the recipients screens under Robolectric against the server that
 * AppStartRunner.WithServer runs. The first test signs in and builds RecipientsActivity from an
 * intent made by ActivityLauncher2. It clicks a recipient row and follows the started intent into
 * the operation form, then fills the form, pays and checks the history. The other two tests reach
 * the recipients through the payments link and type into the header search. The static helpers
 * choose and submitAndClose are shared with the other test classes; choose passes the list
 * screen's result to the form by hand, through receiveResult.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.payment.PayOperation;
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.ScreenLauncher;

/**
 * Recipients of a category after login, opened as the payments tab opens them (the category and
 * its id): the list shows the category's recipient, and tapping it starts the payment to it, whose
 * screen shows the server's payment step (the recipient, its fields and the pay button); the card
 * chosen in the server's list pays the amount typed, and the history shows the payment.
 */
@RunWith(HessianSandboxRunner.class)
public class RecipientsListTest extends AppStartRunner.WithServer {

    @Test
    public void tappingARecipientOpensThePaymentFormThatPays() throws Exception {
        // signIn returns the signed-in main activity, which is kept as the context for the
        // ScreenLauncher that opens the history at the end.
        Activity main = LoginFlowTest.signIn();
        // The order of the put calls sets the argument positions: the category object becomes
        // argument 0 and its id argument 1.
        Intent open = new ActivityLauncher2(main, RecipientsActivity.class)
                .put(new RecipientCategoryMto("cat-mobile", "Мобильная связь", null)).put("cat-mobile").build();
        Activity screen = Robolectric.buildActivity(RecipientsActivity.class, open).setup().get();
        // settle runs after each screen is built, so that the recipients loaded for it are in the
        // view tree before find searches it.
        AppStartRunner.settle();

        List<View> rows = new ArrayList<>();
        // find collects the views that show the given text; the click goes to that text's parent,
        // the row view.
        LoginFlowTest.find(screen.getWindow().getDecorView(), rows, "МобилТелеком");
        ((View) rows.get(0).getParent()).performClick();

        // started() hands back the intents started since its last call, so index 0 is the one the
        // row click started.
        Intent payment = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), payment.getComponent().getClassName());
        // Argument 0 of the payment intent names the operation the form runs, here the pay
        // operation.
        assertEquals(PayOperation.ID, payment.getExtras().get(ActivityLauncher2.argumentKey(0)));

        Activity form = Robolectric.buildActivity(AspectExecuteOperationActivity.class, payment).setup().get();
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(form.getWindow().getDecorView(), texts);
        assertTrue(texts.containsAll(Arrays.asList("МобилТелеком", "Списать с", "Сумма", "Оплатить")));

        // The edit fields in the step's order: recipient, account, the chooser's text, amount; the
        // result step closes the screen.
        List<View> fields = new ArrayList<>();
        // With null as the text, find collects every edit field in layout order, and the indexes
        // below depend on that order.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(1)).setText("9161234567");
        // The amount field is focused before its text is set, as a user tapping into it would do.
        fields.get(3).requestFocus();
        ((EditText) fields.get(3)).setText("500");
        // The card is picked on the chooser's list screen; choose returns only after the form has
        // received the list's result.
        choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "Дебетовая Visa");
        submitAndClose(form, "Оплатить");

        // ScreenLauncher with index 1 opens the history from the main screen, and the intent it
        // starts builds the history activity.
        new ScreenLauncher(main, 1).execute();
        Activity history = Robolectric.buildActivity(TransactionsHistoryActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();
        texts.clear();
        AppStartRunner.collectTexts(history.getWindow().getDecorView(), texts);
        // Passing texts.toString() as the message prints every collected text when the payment is
        // not in the list.
        assertTrue(texts.toString(), texts.contains("МобилТелеком"));
    }

    /** The search field of a category's recipients, opened from the payments tab, finds the recipients whose names hold the text. */
    @Test
    public void categorysSearchFindsItsRecipients() throws Exception {
        // start builds MainAuthActivity from the payments link; clicking the category's text
        // starts RecipientsActivity, whose intent is taken from started().
        Activity shell = PaymentsJobsTest.start(MainAuthActivity.class, PaymentsJobsTest.link("/payments"));
        PaymentsJobsTest.click(shell, "ЖКХ");
        Activity recipients = PaymentsJobsTest.start(RecipientsActivity.class, LoginFlowTest.started().get(0));
        List<View> fields = new ArrayList<>();
        // The search covers only the header's search view, so index 0 is its edit field.
        LoginFlowTest.find(recipients.findViewById(R.id.headerSearch), fields, null);
        EditText search = (EditText) fields.get(0);
        search.setText("водо");
        // Enter is sent as a key-up event. The search then starts FindRecipientsActivity, and the
        // next screen is built from that intent.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        List<String> texts = MoreMenuTest.texts(PaymentsJobsTest.start(FindRecipientsActivity.class, LoginFlowTest.started().get(0)));
        assertTrue(texts.toString(), texts.contains("Городской водоканал"));
    }

    /** Cancelling the search of the recipients' search screen leaves search mode and clears the text. */
    @Test
    public void cancellingTheRecipientSearchLeavesSearchMode() throws Exception {
        Activity shell = PaymentsJobsTest.start(MainAuthActivity.class, PaymentsJobsTest.link("/payments"));
        PaymentsJobsTest.click(shell, "ЖКХ");
        Activity recipients = PaymentsJobsTest.start(RecipientsActivity.class, LoginFlowTest.started().get(0));
        List<View> fields = new ArrayList<>();
        LoginFlowTest.find(recipients.findViewById(R.id.headerSearch), fields, null);
        ((EditText) fields.get(0)).setText("водо");
        // The same Enter key-up starts the search screen whose header is checked below.
        fields.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        AppScreenHeader header = PaymentsJobsTest.start(FindRecipientsActivity.class, LoginFlowTest.started().get(0)).findViewById(R.id.header);
        ((View) header.binding.searchView.binding.items).performClick();
        assertEquals(View.GONE, header.binding.searchView.getVisibility());
        assertTrue(String.valueOf(header.getSearchKey()), header.getSearchKey() == null || header.getSearchKey().isEmpty());
    }

    /** Taps the form's button (when given), then the result step's close button: the screen ends with RESULT_OK. */
    static void submitAndClose(Activity form, String button) throws Exception {
        // A null button skips the submit, for callers that have already submitted the step
        // themselves, as after typing a PIN or tapping the password change button.
        if (button != null) {
            MoreMenuTest.tap(form, button);
            AppStartRunner.settle();
        }
        // The close button is looked up only after settle, once the result step has replaced the
        // form.
        MoreMenuTest.tap(form, "Готово");
        // The result code is read from the shadow, so the form only has to have set RESULT_OK; it
        // does not have to be destroyed.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** Opens the list screen of the form's chooser button and picks the value that shows the text; the form gets the list's result. */
    static void choose(Activity form, View button, Class<? extends Activity> listScreen, String text) throws Exception {
        // The click starts the list screen. Its intent is used to build that screen and is passed
        // back later as the request in receiveResult.
        button.performClick();
        Intent choose = LoginFlowTest.started().get(0);
        Activity list = MoreMenuTest.start(choose, listScreen);
        List<View> values = new ArrayList<>();
        LoginFlowTest.find(list.getWindow().getDecorView(), values, text);
        ListView view = list.findViewById(R.id.valueList);
        // performItemClick needs the row's position, which getPositionForView finds from the view
        // holding the text; the click makes the list set its result.
        view.performItemClick(values.get(0), view.getPositionForView(values.get(0)), 0);
        // receiveResult hands the list's result code and data to the form, in the way a result
        // from startActivityForResult would arrive.
        shadowOf(form).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppStartRunner.settle();
    }
}
