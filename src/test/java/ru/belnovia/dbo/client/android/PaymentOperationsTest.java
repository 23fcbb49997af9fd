/*
 * Runs payment operations end to end after login. Each test reaches an operation the way the app
 * does: the payments tab, a link, the profile, the history, a statement, the rates widget or the
 * debug menu. It then fills the form in AspectExecuteOperationActivity, submits it, and checks the
 * result screen or the history afterwards. Every screen change follows one pattern: an action
 * starts an intent, LoginFlowTest.started() yields it, and MoreMenuTest.start builds the activity.
 * The private helpers walk the view tree for fields, pick list values through
 * ValueListSearchActivity, and reopen the history or the auto-payments list to see what a
 * submission changed.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import ru.belnovia.dbo.client.android.link.redirect.SpbOperationRedirect;
import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.view.RatingView;
import unnamed.Action;
import unnamed.ActionsClickListener;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import ru.belnovia.dbo.client.android.ui.barcode.vision.BarcodeScannerActivity;
import unnamed.CameraBarcodeAction;
import unnamed.HessianSandboxRunner;
import unnamed.QrCodeSourceBottomSheet;
import unnamed.RealTabHostShadow;
import unnamed.RedirectRouter;
import unnamed.ScreenLauncher;
import unnamed.StepNavigator;

/**
 * Payment operations after login, each from its entry in the app through the server's steps to the
 * end: a scanned code pays, an SBP link transfers by phone, the profile saves the bank that receives
 * SBP transfers, a history item is repeated or copied as an auto-payment, checked statement rows are
 * claimed, and the app is rated.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class PaymentOperationsTest extends AppStartRunner.WithServer {

    /** The payments tab's scanner: the scanned code fills the payment (recipient, account, sum), which the card pays; the history shows it. */
    @Test
    public void scannedCodePaysItsRecipient() throws Exception {
        // The /payments link opens the shell on its payments tab. The tab's fragment is found
        // under the PAYMENTS section's name used as the fragment tag.
        FragmentActivity shell = (FragmentActivity) PaymentsJobsTest.start(MainAuthActivity.class, PaymentsJobsTest.link("/payments"));
        // The camera permission is granted before the camera choice is tapped, and the test
        // expects the scanner screen to start at once.
        shadowOf(shell.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment payments = shell.getSupportFragmentManager().findFragmentByTag(AndroidApplication.SecuredSection.PAYMENTS.name());
        payments.getView().findViewById(R.id.addButton).performClick();
        AppStartRunner.settle();
        // The add button shows QrCodeSourceBottomSheet, which is taken as the first child fragment
        // of the payments fragment.
        QrCodeSourceBottomSheet sheet = (QrCodeSourceBottomSheet) payments.getChildFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.camera).performClick();
        // The camera's scanner screen, whose code comes back as its result.
        assertEquals(BarcodeScannerActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
        // The scanned string goes straight to the sheet's onActivityResult. Its Sum=45050 must
        // show as 450,50 on the form, so the form reads the sum in hundredths.
        sheet.onActivityResult(123098, Activity.RESULT_OK, new Intent().putExtra(CameraBarcodeAction.EXTRA_BARCODE,
                "ST00012|Name=ГорЭнергоСбыт|PersonalAcc=40702810900000001234|Sum=45050"));

        // Handling the scan result starts the payment form, which is built here from the intent
        // that handling started.
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        List<String> texts = MoreMenuTest.texts(form);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ГорЭнергоСбыт", "40702810900000001234", "450,50")));
        // choose counts only the shown list buttons, so index 0 is the first visible chooser, here
        // the paying card.
        choose(form, 0, "Дебетовая Visa");
        // submitAndClose taps the pay button and closes the result. Only after that is the
        // recipient looked for in the history.
        RecipientsListTest.submitAndClose(form, "Оплатить");

        texts = history(shell);
        assertTrue(texts.toString(), texts.contains("ГорЭнергоСбыт"));
    }

    /** An SBP link starts the transfer: a phone, a bank and the card chosen pay the amount, and the history shows the transfer. */
    @Test
    public void sbpLinkTransfersByPhone() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // StepNavigator follows an SpbOperationRedirect built around an SBP link, as opening such
        // a link would, and this starts the transfer form.
        new StepNavigator().navigate(screen, new SpbOperationRedirect("https://qr.nspk.ru/test"));
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        // List button 0 picks the bank and list button 1 the card, in the order the step shows its
        // choosers.
        choose(form, 0, "Северный банк");
        choose(form, 1, "Дебетовая Visa");
        // The edit fields in the step's order: phone, the two choosers' texts, amount.
        List<View> fields = new ArrayList<>();
        // With null as the text, find is used to gather the form's edit fields in tree order,
        // indexed as the comment above lists them.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("9031112233");
        // Field 3 is the amount, after the phone and the two choosers' texts. It is focused before
        // it is typed into, as the rates test does too.
        fields.get(3).requestFocus();
        ((EditText) fields.get(3)).setText("1200");
        // The transfer button sends the step. settle lets the reply arrive before Готово on the
        // result closes the form with RESULT_OK.
        MoreMenuTest.tap(form, "Перевести");
        AppStartRunner.settle();
        MoreMenuTest.tap(form, "Готово");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        List<String> texts = history(screen);
        // The history lists the transfer as the typed phone and the chosen bank, joined by a comma
        // and a space.
        assertTrue(texts.toString(), texts.contains("9031112233, Северный банк"));
    }

    /** The rates widget's buttons buy dollars to the currency account from the card at the bank's selling rate, and sell them at its buying rate. */
    @Test
    public void ratesWidgetBuysAndSellsCurrency() throws Exception {
        Activity shell = ProductDetailsTest.shell();
        ProductDetailsTest.showWidgets(shell, 6, 6);
        // Each row holds three texts: the widget's button, the form's action button, and the rate
        // expected on the form, 94,80 to buy and 91,20 to sell. Both directions take the same form
        // steps, so one loop covers them.
        for (String[] exchange : new String[][] {{"Buy currency", "Купить", "94,80"}, {"Sell currency", "Продать", "91,20"}}) {
            PaymentsJobsTest.click(shell, exchange[0]);
            Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
            choose(form, 0, "Валютный счёт");
            choose(form, 1, "Дебетовая Visa");
            // The edit fields in the step's order: the two choosers' texts, the amount in the currency.
            List<View> fields = new ArrayList<>();
            LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
            // Field 2 is the currency amount, after the two choosers' texts. 100 is typed, and the
            // rate the form shows after the action button is checked against the row.
            fields.get(2).requestFocus();
            ((EditText) fields.get(2)).setText("100");
            PaymentsJobsTest.click(form, exchange[1]);

            List<String> texts = MoreMenuTest.texts(form);
            assertTrue(texts.toString(), texts.contains(exchange[2]));
            RecipientsListTest.submitAndClose(form, null);
        }
    }

    /** The profile's SBP row saves the bank that receives SBP transfers; the choice opened again shows it. */
    @Test
    public void profileSavesTheSbpReceivingBank() throws Exception {
        Intent profile = PaymentsJobsTest.link("/profile");
        // The activity class is read from the /profile link's own intent, so the test starts
        // whatever screen the link names.
        Activity screen = PaymentsJobsTest.start((Class<? extends Activity>) Class.forName(profile.getComponent().getClassName()), profile);
        // item4 is the profile's SBP row. Tapping it starts the operation whose chooser holds the
        // receiving bank.
        screen.findViewById(R.id.item4).performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        choose(form, 0, "Северный банк");
        RecipientsListTest.submitAndClose(form, "Сохранить");

        // The choice opened again shows the saved bank.
        screen.findViewById(R.id.item4).performClick();
        // Opening the row again starts a fresh form, which must show the bank saved by the first
        // submission.
        List<String> texts = MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class));
        assertTrue(texts.toString(), texts.contains("Северный банк"));
    }

    /**
     * An operation's repeat action opens the payment filled from it; paying it adds the operation to the history once more,
     * whose details (the top row) offer the actions of the seeded payments, and whose repeat opens the payment filled from it.
     */
    @Test
    public void historyItemIsRepeated() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // actions opens the details of the Пятёрочка history item and returns their actions keyed
        // by label resource. The repeat action starts the payment form.
        actions(main, "Пятёрочка").get(R.string.transaction_action_repeat).execute();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        List<String> texts = MoreMenuTest.texts(form);
        // The repeated payment is filled from the original operation with its recipient, its card
        // and the amount 1 834,90.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Пятёрочка", "Дебетовая Visa", "1 834,90")));
        RecipientsListTest.submitAndClose(form, "Оплатить");

        texts = history(main);
        // After the payment, Пятёрочка appears twice in the history: the seeded operation and the
        // new one.
        assertEquals(texts.toString(), 2, Collections.frequency(texts, "Пятёрочка"));
        Map<Integer, Action> actions = actions(main, "Пятёрочка");
        // The keys are compared as an ordered list. The map must therefore yield repeat, add to
        // basket and copy as auto-payment in exactly this order.
        assertEquals(Arrays.asList(R.string.transaction_action_repeat, R.string.transaction_action_add_to_basket,
                R.string.transaction_action_copy_auto_payment), new ArrayList<>(actions.keySet()));
        actions.get(R.string.transaction_action_repeat).execute();
        texts = MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Пятёрочка", "Дебетовая Visa", "1 834,90")));
    }

    /** The checked statement row is claimed with the reason typed; the result shows the claim. */
    @Test
    public void checkedStatementRowsAreClaimed() throws Exception {
        ProductStatementsActivity statement = (ProductStatementsActivity) PaymentsJobsTest.start(ProductStatementsActivity.class,
                PaymentsJobsTest.link("/cards/card-1/statement"));
        // Check mode lets rows be checked. The tap on Аптека checks that row, and the action
        // button starts the claim for the checked rows.
        statement.binding.checkModeButton.performClick();
        PaymentsJobsTest.click(statement, "Аптека");
        statement.binding.actionButton.performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        assertTrue(MoreMenuTest.texts(form).contains("Аптека"));
        // The edit fields: the claimed operations (read only), the reason.
        List<View> fields = new ArrayList<>();
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(1)).setText("Не совершал покупку");
        MoreMenuTest.tap(form, "Отправить");
        AppStartRunner.settle();

        List<String> texts = MoreMenuTest.texts(form);
        // The result step repeats the claim: its acceptance text, the claimed row and the reason
        // that was typed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Претензия принята", "Аптека", "Не совершал покупку")));
        MoreMenuTest.tap(form, "Готово");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** An operation copied as an auto-payment joins the auto-payments list; its details' edit renames it there. */
    @Test
    public void transactionCopiedAsAutoPaymentIsListedAndChanged() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // The copy action of the Мобильная связь operation starts the auto-payment form, filled
        // with its recipient, its card and 600,00.
        actions(main, "Мобильная связь").get(R.string.transaction_action_copy_auto_payment).execute();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        List<String> texts = MoreMenuTest.texts(form);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Мобильная связь", "Mastercard с овердрафтом", "600,00")));
        save(form, "Телефон мамы");

        // autoPayments reopens the list through its link, so the list is read again after the
        // save.
        Activity list = autoPayments(main);
        assertTrue(MoreMenuTest.texts(list).contains("Телефон мамы"));
        PaymentsJobsTest.click(list, "Телефон мамы");
        // The details host AutoPaymentDetailsFragment as their first fragment. Executing its
        // autoPaymentDeleter field starts the edit form, which the test uses as the details' edit
        // action.
        FragmentActivity details = (FragmentActivity) MoreMenuTest.start(LoginFlowTest.started().get(0), AutoPaymentDetailsActivity.class);
        // The details' edit action.
        ((AutoPaymentDetailsFragment) details.getSupportFragmentManager().getFragments().get(0)).autoPaymentDeleter.execute();
        // The edit form is renamed through save. The list must then show the new name and no
        // longer the old one.
        save(MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class), "Связь для мамы");

        texts = MoreMenuTest.texts(autoPayments(main));
        assertTrue(texts.toString(), texts.contains("Связь для мамы") && !texts.contains("Телефон мамы"));
    }

    /** The rating item of the debug menu (opened after login) sends the stars and the comment; the server thanks for them. */
    @Test
    public void debugMenuRatingIsSent() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // ActivityLauncher2 builds the debug menu's intent over the signed-in screen.
        Activity menu = PaymentsJobsTest.start(DebugMenuActivity.class, new ActivityLauncher2(screen, DebugMenuActivity.class).build());
        PaymentsJobsTest.click(menu, "Rate Application");
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        List<RatingView> ratings = new ArrayList<>();
        // findRating collects the form's RatingView instances, and the first one found gets 5
        // stars.
        findRating(form.getWindow().getDecorView(), ratings);
        ratings.get(0).setRating(5);
        List<View> fields = new ArrayList<>();
        // The comment is the first edit field of the form.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("Удобно");
        MoreMenuTest.tap(form, "Отправить");
        AppStartRunner.settle();

        // The reply repeats the stars that were sent, so a rating of 5 must yield the text Спасибо
        // за оценку 5!.
        assertTrue(MoreMenuTest.texts(form).contains("Спасибо за оценку 5!"));
        // Не сейчас on the reply closes the form. settle lets the close run before isFinishing is
        // checked.
        MoreMenuTest.tap(form, "Не сейчас");
        AppStartRunner.settle();
        assertTrue(form.isFinishing());
    }

    /** Names the auto-payment in the form, saves it and closes the result. */
    private static void save(Activity form, String name) throws Exception {
        List<View> fields = new ArrayList<>();
        // The name field is the first edit field of the auto-payment form, whether the form was
        // opened to copy or to edit.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText(name);
        RecipientsListTest.submitAndClose(form, "Сохранить");
    }

    /** The auto-payments list, opened by its link. */
    private static Activity autoPayments(Activity main) throws Exception {
        // The link is the deeplink base path plus /autoPayments. RedirectRouter turns it into the
        // redirect that StepNavigator follows from the screen.
        String basePath = new AppProperties(main).getDeeplinkBasePath();
        new StepNavigator().navigate(main, new RedirectRouter(basePath).create(basePath + "/autoPayments"));
        return MoreMenuTest.start(LoginFlowTest.started().get(0), AutoPaymentsListActivity.class);
    }

    // Collects every RatingView under the view, depth first, checking each view before its
    // children. found is only appended to, never cleared.
    private static void findRating(View view, List<RatingView> found) {
        if (view instanceof RatingView) {
            found.add((RatingView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findRating(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The history's texts, opened as the more menu opens it. */
    private static List<String> history(Activity main) throws Exception {
        // ScreenLauncher built with 1 opens the history, as the more menu's entry does, and the
        // started intent is built into TransactionsHistoryActivity.
        new ScreenLauncher(main, 1).execute();
        return MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), TransactionsHistoryActivity.class));
    }

    /** The actions of the history item's details. */
    private static Map<Integer, Action> actions(Activity main, String item) throws Exception {
        new ScreenLauncher(main, 1).execute();
        Activity history = MoreMenuTest.start(LoginFlowTest.started().get(0), TransactionsHistoryActivity.class);
        // click taps the row showing the item's text and settles. The details it starts are built
        // next.
        PaymentsJobsTest.click(history, item);
        Activity details = MoreMenuTest.start(LoginFlowTest.started().get(0), TransactionDetailsActivity.class);
        // The actions sit in the click listener of the transactionActions view, an
        // ActionsClickListener. Its second field holds the map from label resource to Action,
        // taken with an unchecked cast.
        return (Map<Integer, Action>) ((ActionsClickListener) shadowOf((View) details.findViewById(R.id.transactionActions)).getOnClickListener()).second;
    }

    /** Opens the form's index-th list parameter and picks the value that shows the text. */
    private static void choose(Activity form, int index, String text) throws Exception {
        List<View> buttons = new ArrayList<>();
        // Buttons are collected in tree order, so index counts only the list parameters currently
        // shown. RecipientsListTest.choose then opens ValueListSearchActivity from the chosen
        // button and picks the text.
        collect(form.getWindow().getDecorView(), R.id.comboButton, buttons);
        RecipientsListTest.choose(form, buttons.get(index), ValueListSearchActivity.class, text);
    }

    private static void collect(View view, int id, List<View> found) {
        // Views with the id that are not shown are skipped, so hidden list parameters do not shift
        // the indices callers pass.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
