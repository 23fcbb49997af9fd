/*
 * Tests enter at two points: the messaging service's handleIntent, as for a message arriving from
 * the push service, and the dispatcher taken from the app's service registry and called directly.
 * Results are read from Robolectric's records of posted notifications and started activities.
 * dispatch is called with false for the string push, which then starts the message window, and
 * with true for the message push, which is then posted as a notification.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.push.event.PushMessageActivity;
import ru.belnovia.dbo.client.android.push.firebase.FirebaseMessageListenerService;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;
import ru.belnovia.dbo.client.protocol.push.StringMto;

/**
 * A received push goes through the app's dispatcher: a payload type without a handler of its own
 * is shown as a notification with the push text, or in the message window when the app is on screen.
 */
@RunWith(HessianSandboxRunner.class)
public class PushLandingTest {

    @Test
    public void plainPushIsShownAsNotification() {
        Bundle data = new Bundle();
        data.putString("id", "7");
        data.putString("title", "Card blocked");
        // The payload is the JSON of a string push, Base64-encoded before it is put in the message
        // data.
        data.putString("payload", Base64.encodeToString("{\"@type\":\"string\",\"value\":\"Card blocked\"}".getBytes(), Base64.DEFAULT));
        // create() runs the service's onCreate so it is set up before handleIntent.
        FirebaseMessageListenerService service = Robolectric.buildService(FirebaseMessageListenerService.class).create().get();

        // The intent carries the RECEIVE action and the data as extras, as an incoming message
        // does.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, and its text must be the payload's value.
        assertEquals(1, shown.size());
        assertEquals("Card blocked", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void plainPushOnScreenOpensTheMessageWindow() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        PushMessageMto push = new PushMessageMto("7", "Card blocked", new StringMto("Card blocked"));

        application.serviceRegistry.get(PushMessageDispatcher.class).dispatch(application, push, null, false);

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        // Building the started intent as the message window shows the push, and its text view must
        // hold the payload's string.
        PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class, started).setup().get();
        assertEquals("Card blocked", screen.binding.messageText.getText().toString());
    }

    @Test
    public void messagePushWithoutReceivedMessageIsShownAsNotification() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // The message text "Paid 10" differs from the title "Payment", so the check below shows
        // the notification text comes from the message body.
        PushMessageMto push = new PushMessageMto("8", "Payment", new MessageMto("8", MessageTypeMto.PAID, new Date(), "Payment", "Paid 10", null, null, null));

        application.serviceRegistry.get(PushMessageDispatcher.class).dispatch(application, push, null, true);

        List<Notification> shown = Shadows.shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Paid 10", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
