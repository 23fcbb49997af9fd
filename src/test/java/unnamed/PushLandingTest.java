package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.push.firebase.FirebaseMessageListenerService;

/**
 * A received push goes through the app's dispatcher: a payload type without a handler of its own
 * is shown as a notification with the push text.
 */
@RunWith(HessianSandboxRunner.class)
public class PushLandingTest {

    @Test
    public void plainPushIsShownAsNotification() {
        Bundle data = new Bundle();
        data.putString("id", "7");
        data.putString("title", "Card blocked");
        data.putString("payload", Base64.encodeToString("{\"@type\":\"string\",\"value\":\"Card blocked\"}".getBytes(), Base64.DEFAULT));
        FirebaseMessageListenerService service = Robolectric.buildService(FirebaseMessageListenerService.class).create().get();

        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Card blocked", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
