/*
 * Each test signs in against the running server through helpers shared with the other flow tests,
 * then drives real activities under Robolectric. notifications() opens the list the way the menu
 * does: the open action records a start, and that intent is built as the list activity. Texts are
 * collected from the window's view tree, so the assertions check what is on screen rather than
 * adapter data.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListActivity;
import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.NotificationsOpenAction;
import unnamed.RealTabHostShadow;

/**
 * After the login, the bank's messages (the MORE menu's notifications entry) are listed and a
 * tapped one is shown; the dashboard shows the server's advertising message in a sheet.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class BankNotificationsTest extends AppStartRunner.WithServer {

    /** The bank's messages are listed, each with its type's icon; a swiped one offers its delete, whose confirmation deletes it, and the list updates. */
    @Test
    public void notificationsListTheBanksMessages() throws Exception {
        Activity list = notifications();
        List<String> texts = MoreMenuTest.texts(list);

        assertTrue(texts.toString(), texts.contains("Покупка") && texts.contains("Кешбэк 5%"));
        List<View> found = new ArrayList<>();
        // Finds the view showing the purchase title; the icon is looked up in that view's parent,
        // the row holding both.
        LoginFlowTest.find(list.getWindow().getDecorView(), found, "Покупка");
        ImageView icon = ((View) found.get(0).getParent()).findViewById(R.id.icon);
        // The drawable is compared by the resource it was created from, so the purchase message
        // must show the paid-type icon.
        assertEquals(R.drawable.ic_message_type_paid, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Swipes the cashback row and taps its Delete action, which opens a confirmation; the
        // latest dialog is that confirmation, and its positive button confirms.
        BasketOperationsTest.rowAction(list, "Кешбэк 5%", "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete request and the list reload finish before the texts are read again.
        AppStartRunner.settle();
        texts = MoreMenuTest.texts(list);
        // The purchase must stay, so only the confirmed message is removed.
        assertTrue(texts.toString(), texts.contains("Покупка") && !texts.contains("Кешбэк 5%"));
    }

    @Test
    public void tappedMessageShowsItsText() throws Exception {
        Activity list = notifications();

        MoreMenuTest.tap(list, "Покупка");

        // The tap's launch is taken from LoginFlowTest.started() and built as the details
        // activity, whose texts must include the payment line.
        List<String> texts = MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), NotificationDetailsActivity.class));
        assertTrue(texts.toString(), texts.contains("Оплата 1834,90 ₽ картой *1234"));
    }

    @Test
    public void dashboardShowsTheAdvertisingMessage() throws Exception {
        Activity main = LoginFlowTest.signIn();

        // Builds the dashboard from the intent the signed-in screen would use; after settling, the
        // latest dialog is the advertising sheet.
        Robolectric.buildActivity(MainAuthActivity.class, new ActivityLauncher2(main, MainAuthActivity.class).build()).setup();
        AppStartRunner.settle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // The sheet is a dialog with its own window, so its texts are read from that window and
        // not from the activity.
        AppStartRunner.collectTexts(sheet.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Вклад «Зимний»") && texts.contains("9% годовых до весны"));
    }

    private static Activity notifications() throws Exception {
        Activity main = LoginFlowTest.signIn();
        new NotificationsOpenAction(main).execute();
        return MoreMenuTest.start(LoginFlowTest.started().get(0), NotificationsListActivity.class);
    }
}
