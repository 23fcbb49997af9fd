/*
 * Handles incoming push messages. When the payload is only a reference, it requests the full
 * message through the messenger, and a successful result is fed back into handlePushMessage. Any
 * other payload goes straight to the dispatcher. If the full-message request fails, the error is
 * logged and a notification is posted that opens a retry activity for that message.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.lang.ref.WeakReference;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.push.firebase.RetryPushMessageActivity;
import ru.belnovia.dbo.client.protocol.push.GetPushMessageRequest;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;
import ru.belnovia.dbo.client.protocol.push.PushReferenceMto;

public final class PushMessageHandler {
    public final PushMessageDispatcher pushNotifier;
    public final AndroidApplication application;
    public final Messenger requestService;
    public static final Logger2 logger =
            LoggerFactory.getLogger(FirebaseMessagingService.class);

    public PushMessageHandler(AndroidApplication application, Messenger requestService, PushMessageDispatcher pushNotifier) {
        this.application = application;
        this.requestService = requestService;
        this.pushNotifier = pushNotifier;
    }

    /**
     * A reference payload triggers a fetch instead of dispatch. The fetched message re-enters this
     * method and is dispatched once its payload is no longer a reference.
     */
    public final void handlePushMessage(Context context, PushMessage message, PushMessageMto messageMto, Object payload) {
        if (payload instanceof PushReferenceMto) {
            GetPushMessageRequest getPushMessageRequest = new GetPushMessageRequest(message.getId());
            // This handler is passed to the callback factory, and onSuccess and onError cast their
            // first argument back to PushMessageHandler.
            SendListener callback = CallbackFactory.create(new FullMessageCallback(context, message), this);
            CachedEntry options = new CachedEntry();
            options.pinned = true;
            requestService.send(getPushMessageRequest, callback, options);
        } else {
            pushNotifier.dispatch(context, messageMto, message, true);
        }
    }

    public static final class FullMessageCallback extends AbstractWeakSendListener {
        public final PushMessage message;

        /**
         * Holds the context weakly, and onSuccess falls back to the application once it has been
         * cleared.
         */
        public final WeakReference<Context> contextRef;

        public FullMessageCallback(Context context, PushMessage message) {
            this.message = message;
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onSuccess(Object obj, Object obj2) {
            PushMessageHandler pmh = (PushMessageHandler) obj;
            PushMessageMto messageMto = (PushMessageMto) obj2;

            // A null response is ignored, so nothing is dispatched.
            if (messageMto != null) {
                Context context = contextRef.get();
                if (context == null) {
                    context = pmh.application;
                }
                Object payload = messageMto.getPayload();
                pmh.handlePushMessage(context, this.message, messageMto, payload);
            }
        }


        @Override
        public void onError(Object o, Object o2, Throwable th) {
            PushMessageHandler pmh = (PushMessageHandler) o;
            GetPushMessageRequest getPushMessageRequest = (GetPushMessageRequest) o2;
            logger.error("An error occurred while requesting full message with an identifier '" + message.getId() + "'", th);
            NotificationChannelSpec channel = ClassUtils.defaultNotificationChannel();
            String string = message.getText();
            // A fresh id from the shared counter becomes the pending intent's request code.
            int pushNotificationId = ViewUtils.nextId.incrementAndGet();
            int state = RetryPushMessageActivity.DEFAULT_STATE;
            ActivityLauncher2 launcher = new ActivityLauncher2(pmh.application, RetryPushMessageActivity.class);
            launcher.put(message);

            // The action string includes the message id, so retry intents for different messages
            // stay distinct.
            PendingIntent pushPendingIntent = PendingIntent.getActivity(pmh.application, pushNotificationId,
                    launcher.build()
                            .setAction(RetryPushMessageActivity.class.getName() + "." + message.getId())
                            .setFlags(268435456),
                    201326592);
            Notification notification = AppNotifications.createNotification(pmh.application, pmh.application.getString(R.string.push_retry_notification_title), string, null, pushPendingIntent, channel);
            // The channel is created after the notification is built but before it is posted.
            AppNotifications.createChannel(pmh.application, channel);
            // A second increment of the same counter gives the notification an id different from
            // the request code above.
            int number = ViewUtils.nextId.incrementAndGet();
            NotificationManager notificationManager = (NotificationManager) pmh.application.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(number, notification);
        }
    }

}
