package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.push.firebase.FirebaseMessageListenerService;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerWidget;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListActivity;
import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.NotificationsOpenAction;
import unnamed.RealTabHostShadow;

/**
 * Events between the app's parts and the bank's server: the push token the app holds reaches the
 * server (one that FCM handed before the login with the login, a renewed one at once), a bank
 * message deleted on its screen is gone from the list behind it, which the deletion's in-app event
 * reloads, and the personal manager's sheet calls, opens the Signal link, copies the phone and adds the manager to the contacts.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class, AppEventsTest.PlayServicesShadow.class})
public class AppEventsTest extends AppStartRunner.WithServer {

    /** The device has Google Play services, through which FCM hands out its tokens. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesShadow {
        /**
         * Any context gets SUCCESS, so each availability check the app makes passes.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void pushTokenTheAppHoldsReachesTheServer() throws Exception {
        // create runs the service's onCreate, after which handleIntent can be called directly
        // without the system delivering intents.
        FirebaseMessageListenerService service = Robolectric.buildService(FirebaseMessageListenerService.class).create().get();
        // FCM hands its token to the landing service with this intent; before the login it is kept.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));
        LoginFlowTest.signIn();
        assertEquals("fcm-token-1", receivedPushToken());

        // A token renewed while the user is signed in goes to the server at once.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        AppStartRunner.settle();
        assertEquals("fcm-token-2", receivedPushToken());
    }

    @Test
    public void deletedMessageLeavesTheListBehindIt() throws Exception {
        Activity main = LoginFlowTest.signIn();
        new NotificationsOpenAction(main).execute();
        // The list is opened with the first intent LoginFlowTest.started() gives, the one the open
        // action above is expected to start.
        ActivityController<NotificationsListActivity> list = Robolectric.buildActivity(NotificationsListActivity.class,
                LoginFlowTest.started().get(0)).setup();
        AppStartRunner.settle();
        MoreMenuTest.tap(list.get(), "Покупка");
        // After the tap, the list is paused and stopped as a covered screen would be, and the
        // details then open from the next recorded intent.
        list.pause().stop();
        Activity details = MoreMenuTest.start(LoginFlowTest.started().get(0), NotificationDetailsActivity.class);

        details.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartRunner.settle();
        // Back on the list, which the deletion's event left to reload.
        list.restart().start().resume();
        AppStartRunner.settle();

        List<String> texts = MoreMenuTest.texts(list.get());
        // One message must remain and the deleted one must be gone, so an empty list fails too.
        assertTrue(texts.toString(), texts.contains("Кешбэк 5%") && !texts.contains("Покупка"));
    }

    @Test
    public void managerSheetActionsHandTheManagerToThePhone() throws Exception {
        FragmentActivity shell = ProductDetailsTest.shell();
        // The seeded settings hide the manager's widget (their last row): the customer turns it on.
        ProductDetailsTest.showWidgets(shell, 7, 7);

        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        // Each action is reached through a sheet opened anew by managerSheet, which taps the
        // widget's icon again.
        managerSheet(shell).findViewById(R.id.secondAction).performClick();
        Intent call = system.getNextStartedActivity();
        managerSheet(shell).findViewById(R.id.signalAction).performClick();
        Intent signal = system.getNextStartedActivity();
        managerSheet(shell).findViewById(R.id.thirdAction).performClick();
        // Write permission is granted only after the copy action and before the contact action,
        // the one that writes to the contacts.
        system.grantPermissions(Manifest.permission.WRITE_CONTACTS);
        managerSheet(shell).findViewById(R.id.firstAction).performClick();

        // Action and data are joined into one string, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:+74951234567", call.getAction() + " " + call.getData());
        assertEquals(Intent.ACTION_VIEW + " https://signal.me/#p/+74951234567", signal.getAction() + " " + signal.getData());
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("+74951234567", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // The manager is added to the phone's contacts: a raw contact, the name and the work phone.
        List<ContentProviderOperation> contact = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        // Three operations are expected, with the name in the second and the phone in the third;
        // the list's text is the failure message.
        assertTrue(contact.toString(), contact.size() == 3 && contact.get(1).toString().contains("data1=Петрова Анна Сергеевна")
                && contact.get(2).toString().contains("data1=+74951234567"));
    }

    /** Taps the manager widget's actions icon and gives the sheet it shows. */
    private static View managerSheet(FragmentActivity shell) throws Exception {
        ViewGroup widgets = shell.findViewById(R.id.widgets);
        View widget = null;
        for (int i = 0; i < widgets.getChildCount(); i++) {
            // The loop keeps the last PersonalManagerWidget among the children; with none, widget
            // stays null and the click below throws NullPointerException.
            widget = widgets.getChildAt(i) instanceof PersonalManagerWidget ? widgets.getChildAt(i) : widget;
        }
        widget.findViewById(R.id.actionContainer).performClick();
        AppStartRunner.settle();
        // The sheet is a fragment in the dashboard's child manager, tagged with its class name,
        // and requireView throws if it has no view yet.
        Fragment dashboard = shell.getSupportFragmentManager().findFragmentByTag("DASHBOARD");
        return dashboard.getChildFragmentManager().findFragmentByTag(PersonalManagerActionsDialog.class.getName()).requireView();
    }

    /** The push token the server stand-in last received. */
    private static Object receivedPushToken() throws Exception {
        Object data = AppStartRunner.server().getClass().getField("data").get(AppStartRunner.server());
        Field token = data.getClass().getDeclaredField("pushToken");
        token.setAccessible(true);
        return token.get(data);
    }
}
