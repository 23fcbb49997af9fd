/*
 * Starts payments screens after login the way the app starts them, by deeplink, a tab's action or
 * a row. It checks what each screen shows and which intent its controls start. The package-level
 * helpers are shared with the other tests here. link signs in and follows a path, follow turns the
 * path into a redirect and returns the started intent, start builds the activity through
 * MoreMenuTest, and click taps a text and settles. Intents are checked by their component and by
 * ActivityLauncher2 arguments at fixed positions.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.filter.PaymentsFilterActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;
import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.CreatePaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.user.EditAutoPaymentOperation;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * Payments jobs after login, each started the way the program starts it (a link, a tab's action, a
 * row), against the bank's server stand-in.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class PaymentsJobsTest extends AppStartRunner.WithServer {

    /**
     * The payments tab shows the server's categories and its actions; a category opens its
     * recipients, the baskets action shows the baskets, whose add action starts a new basket and
     * whose row opens the basket.
     */
    @Test
    public void paymentsTabShowsTheCategoriesAndOpensTheBaskets() throws Exception {
        Activity shell = start(MainAuthActivity.class, link("/payments"));
        List<String> texts = MoreMenuTest.texts(shell);
        // Templates and Baskets are the tab's own actions, shown beside the server's categories,
        // of which ЖКХ is one.
        assertTrue(texts.toString(), texts.contains("Мобильная связь") && texts.contains("ЖКХ") && texts.contains("Templates"));
        click(shell, "ЖКХ");
        Intent recipients = LoginFlowTest.started().get(0);
        assertEquals(RecipientsActivity.class.getName(), recipients.getComponent().getClassName());
        // The tapped category's id, cat-utilities for ЖКХ, travels as ActivityLauncher2 argument 1
        // of the recipients intent.
        assertEquals("cat-utilities", recipients.getStringExtra(ActivityLauncher2.argumentKey(1)));

        click(shell, "Baskets");
        Activity baskets = start(PaymentBasketsActivity.class, LoginFlowTest.started().get(0));
        // The actions view of the baskets list starts the create-basket operation, whose ID is
        // argument 0.
        baskets.findViewById(R.id.actions).performClick();
        assertEquals(CreatePaymentBasketOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));

        click(baskets, "Коммунальные");
        Intent basket = LoginFlowTest.started().get(0);
        assertEquals(PaymentBasketDetailsActivity.class.getName(), basket.getComponent().getClassName());
        // The basket row passes the basket's own id as argument 0 to its details screen.
        assertEquals("basket-1", basket.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    /** A search typed in the payments tab finds the recipients whose names hold the text. */
    @Test
    public void paymentsSearchFindsTheRecipients() throws Exception {
        Activity shell = start(MainAuthActivity.class, link("/payments"));
        List<View> fields = new ArrayList<>();
        // The search box is taken as the first edit field in the shell's view tree.
        LoginFlowTest.find(shell.getWindow().getDecorView(), fields, null);
        EditText search = (EditText) fields.get(0);
        search.setText("водо");
        // Only an ACTION_UP Enter key event is dispatched, and the intent it starts is built into
        // FindRecipientsActivity next.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        List<String> texts = MoreMenuTest.texts(start(FindRecipientsActivity.class, LoginFlowTest.started().get(0)));
        assertTrue(texts.toString(), texts.contains("Городской водоканал"));
        // The text водо matches Городской водоканал but not МобилТелеком, so the search keeps only
        // names containing the text.
        assertFalse(texts.contains("МобилТелеком"));
    }

    /** The heart opens the tag filter; the tag saved there narrows the recipients that filling in the details finds. */
    @Test
    public void savedTagNarrowsTheRecipientsFound() throws Exception {
        FragmentActivity shell = (FragmentActivity) start(MainAuthActivity.class, link("/payments"));
        // filterAction is the heart. Its click starts the filter screen, which is built from the
        // started intent.
        shell.findViewById(R.id.filterAction).performClick();
        Activity filter = start(PaymentsFilterActivity.class, LoginFlowTest.started().get(0));
        // Tapping Дом selects that tag. applyAction saves it, and settle lets the filter screen
        // finish.
        click(filter, "Дом");
        filter.findViewById(R.id.applyAction).performClick();
        AppStartRunner.settle();
        assertTrue(filter.isFinishing());

        // No text is typed here, so the search run from Fill in the details can only leave out
        // МобилТелеком through the saved tag.
        click(shell, "Fill in the details");

        List<String> texts = MoreMenuTest.texts(start(FindRecipientsActivity.class, LoginFlowTest.started().get(0)));
        assertTrue(texts.toString(), texts.contains("Городской водоканал"));
        assertFalse(texts.contains("МобилТелеком"));
    }

    /**
     * The auto-payments link lists the server's auto-payments; a row opens its details, whose edit
     * action starts the auto-payment's edit and whose delete action, once confirmed, deletes it on
     * the server and closes the details.
     */
    @Test
    public void autoPaymentRowOpensItsDetailsWhichDeleteIt() throws Exception {
        Intent listIntent = link("/autoPayments");
        // The list intent is kept so that the list can be rebuilt from it after the delete.
        click(start(AutoPaymentsListActivity.class, listIntent), "Связь каждый месяц");

        Intent intent = LoginFlowTest.started().get(0);
        assertEquals(AutoPaymentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity details = (FragmentActivity) start(AutoPaymentDetailsActivity.class, intent);
        assertTrue(MoreMenuTest.texts(details).contains("Связь каждый месяц"));

        // The edit and the delete action of the details' menu.
        AutoPaymentDetailsFragment fragment = (AutoPaymentDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        // Executing autoPaymentDeleter starts EditAutoPaymentOperation, as the next line checks.
        // autoPaymentEditor then raises the confirmation dialog, whose positive button deletes the
        // auto-payment.
        fragment.autoPaymentDeleter.execute();
        assertEquals(EditAutoPaymentOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
        fragment.autoPaymentEditor.execute();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the delete finish before the details are checked to be finishing.
        AppStartRunner.settle();

        assertTrue(details.isFinishing());
        // Rebuilt from the same intent, the list reads the auto-payments again and shows its empty
        // text.
        assertTrue(MoreMenuTest.texts(start(AutoPaymentsListActivity.class, listIntent)).contains("No payments yet"));
    }

    /** The scan icon of the payments tab and of a category's recipients opens the scanner's choice (camera or NFC). */
    @Test
    public void scanIconsOpenTheScanner() throws Exception {
        Activity shell = start(MainAuthActivity.class, link("/payments"));
        click(shell, "ЖКХ");
        Activity recipients = start(RecipientsActivity.class, LoginFlowTest.started().get(0));
        for (Activity screen : Arrays.asList(shell, recipients)) {
            List<View> icons = new ArrayList<>();
            // Icons are matched by the ConstantState of the scan drawable, which drawables loaded
            // from the same resource share, so no view id is needed.
            withIcon(screen.getWindow().getDecorView(), screen.getDrawable(R.drawable.payments_ic_scan).getConstantState(), icons);
            icons.get(0).performClick();
            AppStartRunner.settle();
            // The scanner's choice is a dialog whose camera option must be shown. It is dismissed
            // so that the next screen's check reads its own dialog.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.camera).isShown());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Shown image views whose icon is the drawable's. */
    private static void withIcon(View view, Drawable.ConstantState icon, List<View> found) {
        // A shown ImageView qualifies when its drawable's ConstantState is the given one, compared
        // by reference. Views with no drawable are skipped, and the children are walked depth
        // first.
        if (view.isShown() && view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getConstantState() == icon) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withIcon(((ViewGroup) view).getChildAt(i), icon, found);
            }
        }
    }

    /** The public services link lists the server's links; a row opens its address. */
    @Test
    public void publicServicesOpenTheServersLinks() throws Exception {
        Activity services = start(PublicServicesActivity.class, link("/gosuslugi"));

        click(services, "Налоги и штрафы");

        // The row's address is opened in an outside activity, so it is read through
        // getNextStartedActivity with its data string compared.
        assertEquals("https://www.gosuslugi.ru/pay", shadowOf(services.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Signs in and follows the link; the screen it starts. */
    static Intent link(String path) throws Exception {
        return follow(LoginFlowTest.signIn(), path);
    }

    /** Follows the link from the screen; the screen it starts. */
    static Intent follow(Activity screen, String path) throws Exception {
        // The path is appended to the deeplink base path, for example base plus /payments.
        // RedirectRouter turns the full link into the redirect that StepNavigator follows from the
        // screen.
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + path));
        return LoginFlowTest.started().get(0);
    }

    // Swaps the argument order of MoreMenuTest.start so callers name the activity class first, and
    // returns the activity built from the intent.
    static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        return MoreMenuTest.start(intent, type);
    }

    /** Taps the row (or button) that shows the text. */
    static void click(Activity activity, String text) throws Exception {
        MoreMenuTest.tap(activity, text);
        // settle after every tap lets the work the tap started run before the caller reads the
        // started intents or the texts.
        AppStartRunner.settle();
    }
}
