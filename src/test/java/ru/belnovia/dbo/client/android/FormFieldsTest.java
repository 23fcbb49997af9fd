/*
 * Drives the debug menu's test operations after a real sign-in and checks that each kind of form
 * field carries its value to the server and back. Each test follows the same path: menu() signs in
 * and opens the debug menu, operation() presses an operation's button and starts the form, the
 * test fills the field, and submit() presses the form's button and settles so that the server's
 * result step is on screen. Every started screen is built from the first intent of
 * LoginFlowTest.started(), which these helpers treat as the one the last click launched. The
 * result step's own texts are what the assertions read.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.DynamicSearchValueListActivity;
import ru.belnovia.dbo.client.android.ui.test.TestOperationsActivity;
import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;
import unnamed.Encoder;
import unnamed.HessianSandboxRunner;
import unnamed.NfcState;
import unnamed.StateText;

/**
 * The debug menu's test operations, signed in: each opens the server's step with its field kind (a
 * file attachment, a card number with the NFC hint, a choice from the step's list, a signed text),
 * and the value given there reaches the server, whose result step shows it back.
 */
@RunWith(HessianSandboxRunner.class)
public class FormFieldsTest extends AppStartRunner.WithServer {

    /** The file picked for the attachment field is uploaded; the server names the file it keeps. */
    @Test
    public void testOperationSendsTheAttachedFile() throws Exception {
        // This test reaches the attachment form through TestOperationsActivity, one screen deeper
        // than the other tests, which call operation() straight on the debug menu.
        PaymentsJobsTest.click(menu(), "Test operation");
        Activity operations = MoreMenuTest.start(LoginFlowTest.started().get(0), TestOperationsActivity.class);
        Activity form = operation(operations, "testOperation");
        assertTrue(MoreMenuTest.texts(form).contains("Документы"));

        // The storage permissions are granted before the add button is pressed, so the next
        // activity started for a result is the file picker that the assertion below expects.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.addButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The system's file picker answers with the file chosen.
        File file = new File(form.getCacheDir(), "statement.txt");
        Files.write(file.toPath(), "выписка".getBytes(StandardCharsets.UTF_8));
        // The result is delivered for the picker's own intent, so the form treats it as the answer
        // to its GET_CONTENT request. The data URI points at the file just written in the cache
        // directory.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppStartRunner.settle();
        // The settle above must run first, so the picked file is listed on the form before the
        // test looks for it.
        assertTrue(MoreMenuTest.texts(form).contains("statement"));

        submit(form, "Отправить");
        // The size is the UTF-8 length of the written text: seven Cyrillic letters at two bytes
        // each give 14 bytes, shown as "statement.txt (14 Б)". The failure message prints every
        // text on screen.
        assertTrue(MoreMenuTest.texts(form).toString(), MoreMenuTest.texts(form).contains("statement.txt (14 Б)"));
    }

    /**
     * The NFC-hinted field's NFC button starts the device's card reader (the card itself can't be
     * read here); the card number read reaches the server.
     */
    @Test
    public void testBankOperationSendsTheCardNumber() throws Exception {
        // A device with NFC.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // Both flags are set: the shadow adapter reports NFC hardware and the package manager
        // reports the NFC feature, so the NFC hint is active.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity form = operation(menu(), "Test Bank operation");
        assertTrue(MoreMenuTest.texts(form).contains("Номер карты"));

        // The field found by id sits inside the card view, so its parent is cast to
        // CardNumberInputView to reach the reader, the controller and the dialog.
        CardNumberInputView card = (CardNumberInputView) form.findViewById(R.id.cardNumberInput).getParent();
        // The adapter is reached through the reader's Encoder target cast to NfcState. Its shadow
        // is then used to switch NFC on and to check that the button's click put the adapter into
        // reader mode.
        NfcAdapter nfc = ((NfcState) ((Encoder) card.nfcReader).target).adapter;
        shadowOf(nfc).setEnabled(true);
        form.findViewById(R.id.nfcButton).performClick();
        assertTrue(shadowOf(nfc).isInReaderMode());

        // The number read from the card, as the reader hands it on.
        card.nfcController.callback.onCardRead(new StateText("2200123456789010"));
        // The card number is set through the controller's callback without any real read. Its last
        // four digits show in the result step: "2200123456789010" ends in "9010", shown as "••••
        // 9010".
        submit(form, "Отправить");
        assertTrue(MoreMenuTest.texts(form).toString(), MoreMenuTest.texts(form).contains("•••• 9010"));
    }

    /** A card read that gives no card number leaves the error dialog showing. */
    @Test
    public void testBankOperationShowsTheUnreadCardsError() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity form = operation(menu(), "Test Bank operation");
        CardNumberInputView card = (CardNumberInputView) form.findViewById(R.id.cardNumberInput).getParent();
        // The same callback gets a four-digit value, "1234". No submit follows, because the test
        // only checks that the dialog of the card view is showing.
        card.nfcController.callback.onCardRead(new StateText("1234"));
        assertTrue(card.dialog.isShowing());
    }

    /** The bank chosen on the list screen that the step's chooser opens reaches the server. */
    @Test
    public void testSbpOperationSendsTheBankChosen() throws Exception {
        Activity form = operation(menu(), "Test SBP operation");
        assertTrue(MoreMenuTest.texts(form).contains("Банк получателя"));

        // RecipientsListTest.choose opens the list screen from the combo button, picks the named
        // bank and hands it back to this form.
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), DynamicSearchValueListActivity.class, "Сбербанк");

        submit(form, "Отправить");
        List<String> texts = MoreMenuTest.texts(form);
        // Both the result step's confirmation text and the chosen bank's name must be present on
        // the screen.
        assertTrue(texts.toString(), texts.contains("Банк выбран") && texts.contains("Сбербанк"));
    }

    /** The step marked for signing goes with the signature that the session's key gives, which the server checks. */
    @Test
    public void signatureTestOperationIsSignedWithTheSessionsKey() throws Exception {
        Activity form = operation(menu(), "SignatureVerificationTestOperation");

        List<View> fields = new ArrayList<>();
        // find is given null in place of a text to match. The first view it collects is cast to
        // EditText, so the signed step's text field must come first in the view tree.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("Проверка");
        submit(form, "Подписать");
        // The server's verdict is on the result step, so this only passes once the signature
        // computed on the device has been checked by the server.
        assertTrue(MoreMenuTest.texts(form).toString(), MoreMenuTest.texts(form).contains("Подпись верна"));
    }

    /** Signs in; the login screen's header, pressed long, opens the debug menu. */
    private static Activity menu() throws Exception {
        // signIn() returns the login screen, and the long click on its header is what starts the
        // debug menu.
        LoginFlowTest.signIn().findViewById(R.id.header).performLongClick();
        return MoreMenuTest.start(LoginFlowTest.started().get(0), DebugMenuActivity.class);
    }

    /** Presses the operation's button and opens the operation's form. */
    private static Activity operation(Activity screen, String button) throws Exception {
        PaymentsJobsTest.click(screen, button);
        // Every operation opens the same AspectExecuteOperationActivity; which step it shows comes
        // from the intent that the button's click started.
        return MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
    }

    /**
     * Presses the form's button by its text, then settles so the server's answer and the next step
     * are on screen before anything is asserted.
     */
    private static void submit(Activity form, String button) throws Exception {
        PaymentsJobsTest.click(form, button);
        AppStartRunner.settle();
    }
}
