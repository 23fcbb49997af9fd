/*
 * Tests of push handling, where each push goes through the app's FCM service as a data bundle.
 * `receive` encodes the payload, hands it to the service and returns the last notification posted.
 * `opened` reads the top Intent saved in the notification's PendingIntent, and `tap` builds
 * `DirectPushLauncherActivity` from it and returns the screen it starts. The same push routes
 * differently depending on whether the user has logged in, so each test fixes that state before
 * the push arrives.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.link.redirect.ChatRedirect;
import ru.belnovia.dbo.client.android.otp.DirectOtpPushMessageActivity;
import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.push.DirectPushLauncherActivity;
import ru.belnovia.dbo.client.android.push.firebase.FirebaseMessageListenerService;
import ru.belnovia.dbo.client.android.push.firebase.RetryPushMessageActivity;
import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListActivity;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.OtpMessageDispatcher;

/**
 * Pushes as the FCM landing point receives them: a bank message, a chat message and a one-time
 * password each show a notification, and tapping it opens their screen; a push whose message can't
 * be fetched is fetched again from its notification.
 */
@RunWith(HessianSandboxRunner.class)
public class PushNotificationsTest extends AppStartRunner.WithServer {

    @Test
    public void bankMessageNotificationOpensTheNotifications() throws Exception {
        LoginFlowTest.signIn();

        // The payload's `text` becomes the notification's text, checked next.
        Notification shown = receive("Покупка", "{\"@type\":\"message\",\"id\":\"msg-3\",\"type\":\"PAID\",\"title\":\"Покупка\",\"text\":\"Оплата 250 ₽\"}");

        assertEquals("Оплата 250 ₽", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(NotificationsListActivity.class.getName(), tap(shown).getComponent().getClassName());
    }

    @Test
    public void chatNotificationOpensTheChat() throws Exception {
        LoginFlowTest.signIn();

        Notification shown = receive("Ответ службы поддержки", "{\"@type\":\"NewChatMessage\"}");

        assertEquals("chat_notification_channel", shown.getChannelId());
        Intent chat = tap(shown);
        assertEquals(MainAuthActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens as the shell with the CHAT section in argument 0.
        assertEquals(AndroidApplication.SecuredSection.CHAT, chat.getSerializableExtra(ActivityLauncher2.argumentKey(0)));
    }

    /**
     * Tapped before the login, a push's notification opens the login, which goes on to the push's
     * screen once the user has logged in.
     */
    @Test
    public void notificationTappedLoggedOutOpensItsScreenAfterTheLogin() throws Exception {
        // Only the login is launched here; the user stays logged out for both pushes.
        LoginFlowTest.launch();

        // Logged out, the launcher carries a `ChatRedirect` in argument 0 instead of opening the
        // chat.
        Intent chatLogin = tap(receive("Ответ службы поддержки", "{\"@type\":\"NewChatMessage\"}"));
        assertTrue(chatLogin.getSerializableExtra(ActivityLauncher2.argumentKey(0)) instanceof ChatRedirect);
        // A message push tapped while logged out starts the login screen.
        Intent login = tap(receive("Покупка", "{\"@type\":\"message\",\"id\":\"msg-4\",\"type\":\"PAID\",\"title\":\"Покупка\",\"text\":\"Оплата 90 ₽\"}"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AppStartRunner.settle();
        LoginFlowTest.submit(screen, "demo", "demo1234");

        List<String> opened = new ArrayList<>();
        // Every start after the login is checked, since the notifications list need not be the
        // first one recorded.
        for (Intent started : LoginFlowTest.started()) {
            opened.add(started.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(NotificationsListActivity.class.getName()));
    }

    /** The password window shows the push's text; confirming hands the password to the waiting operation. */
    @Test
    public void otpNotificationShowsThePasswordAndConfirmsIt() throws Exception {
        LoginFlowTest.signIn();
        // The listener collects each password the dispatcher hands on, so the confirmation can be
        // checked.
        List<OtpMessage> confirmed = new ArrayList<>();
        ((AndroidApplication) RuntimeEnvironment.getApplication()).serviceRegistry.get(OtpMessageDispatcher.class).listeners
                .add((OtpMessageDispatcher.OtpListener) confirmed::add);

        Notification shown = receive("Код", "{\"@type\":\"otp\",\"otp\":\"4821\",\"message\":\"Код для входа 4821\"}");
        // `opened` is used, not `tap`: the password's notification opens its own window rather
        // than the push launcher.
        Intent window = opened(shown);
        assertEquals(DirectOtpPushMessageActivity.class.getName(), window.getComponent().getClassName());
        DirectOtpPushMessageActivity screen = Robolectric.buildActivity(DirectOtpPushMessageActivity.class, window).setup().get();
        assertEquals("Код для входа 4821", screen.repository.messageText.getText().toString());

        // Confirming hands the message to the dispatcher's listeners and finishes the window.
        screen.repository.actionButton.performClick();

        assertEquals("4821", confirmed.get(0).getOtp());
        assertTrue(screen.isFinishing());
    }

    /**
     * A push that names its message by reference, come before the login: the server refuses it, so
     * its notification opens the retry window, which after the login fetches the message and opens it.
     */
    @Test
    public void refusedPushIsFetchedAgainFromTheRetryWindow() throws Exception {
        LoginFlowTest.launch();
        // A `pushreference` payload carries no message of its own; logged out, the notification
        // leads to the retry window.
        Notification shown = receive("Покупка", "{\"@type\":\"pushreference\"}");
        Intent retry = opened(shown);
        assertEquals(RetryPushMessageActivity.class.getName(), retry.getComponent().getClassName());

        // Logging in before the retry window is built lets it fetch the message this time.
        LoginFlowTest.signIn();
        Robolectric.buildActivity(RetryPushMessageActivity.class, retry).setup();
        AppStartRunner.settle();

        // The retry window starts the push launcher, and `tap` follows it to the notifications
        // list.
        assertEquals(NotificationsListActivity.class.getName(), tap(LoginFlowTest.started().get(0)).getComponent().getClassName());
    }

    /** Hands the push to the app's FCM service and gives the notification it posted. */
    private static Notification receive(String title, String payload) throws Exception {
        Bundle data = new Bundle();
        // Each call gets a different id from `System.nanoTime`.
        data.putString("id", "push-" + System.nanoTime());
        data.putString("title", title);
        // The payload travels Base64-encoded from its UTF-8 bytes.
        data.putString("payload", Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        FirebaseMessageListenerService service = Robolectric.buildService(FirebaseMessageListenerService.class).create().get();
        // `handleIntent` with the FCM receive action takes the same path a delivered message takes
        // into the service.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));
        AppStartRunner.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The last notification in the list is taken as the one this push posted.
        return shown.get(shown.size() - 1);
    }

    /** The screen the notification's tap opens, on top of its parents. */
    private static Intent opened(Notification shown) {
        // A notification can open a stack of screens; the last saved Intent is the one on top.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    /** Opens the notification's launcher and gives the screen it starts. */
    private static Intent tap(Notification shown) throws Exception {
        return tap(opened(shown));
    }

    /** Opens the push launcher and gives the screen it starts. */
    private static Intent tap(Intent launcher) throws Exception {
        // Only the push launcher may sit behind the notification here; any other target fails the
        // test.
        assertEquals(DirectPushLauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(DirectPushLauncherActivity.class, launcher).setup();
        AppStartRunner.settle();
        // The screen the launcher routed to, read from the recorded starts.
        return LoginFlowTest.started().get(0);
    }
}
