/*
 * Turns an incoming push into output the user sees. When handle gets z true and the default
 * channel is enabled, it posts a system notification, first fetching a picture through the
 * messenger for advertisements that carry an image reference. When z is false and the context is a
 * live Activity, it opens the target screen directly. extractMessage supplies the message,
 * resolveRedirect the tap target and createIconBitmap the icon, and showNotification builds the
 * big-picture variant once ResourceSendListener has a picture.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.elvonix.messenger.support.AbstractSendListener;
import com.welrotec.dbo.client.protocol.resource.GetResourceRequest;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.link.redirect.DiscountsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ExternalLinkRedirect;
import ru.belnovia.dbo.client.android.link.redirect.NotificationsListRedirect;
import ru.belnovia.dbo.client.android.push.DirectPushLauncherActivity;
import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

public final class PushNotificationHelper implements PushHandler {
    @AppInject
    private AndroidApplication application;

    /**
     * handle uses this to send the image request for advertisement pushes.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    public static void showNotification(Context context, PushMessageMto pushMessageMto, PushMessage jobPush, Bitmap bitmap) {
        // The payload of jobPush is used only when push has no payload.
        MessageMto extractMessage = extractMessage(pushMessageMto, jobPush != null ? jobPush.getPayload() : null);
        Bitmap createIconBitmap = createIconBitmap(context, extractMessage);
        NotificationChannelSpec defaultNotificationChannel = ClassUtils.defaultNotificationChannel();
        String title = extractMessage.getTitle();
        String text = extractMessage.getText();
        // The pending intent is built from the id of jobPush when present, otherwise from the id
        // of push.
        NotificationCompat.Builder m = AppNotifications.createBuilder(context, defaultNotificationChannel,
                buildContentIntent(context, jobPush != null ? jobPush.getId() : pushMessageMto.getId(), extractMessage));
        m.setTicker(title);
        m.setContentTitle(title);
        m.setContentText(text);
        m.setLargeIcon(createIconBitmap);
        // The expanded view shows the fetched picture, with the text as summary and the type icon
        // as the large icon.
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setSummaryText(text);
        style.bigPicture(bitmap);
        style.bigLargeIcon(createIconBitmap);
        m.setStyle(style);
        Notification notification = m.build();
        // The channel is created before notify so the notification has a channel to be posted in.
        AppNotifications.createChannel(context, defaultNotificationChannel);
        // Each post takes the next value of the shared counter as its id, because notify replaces
        // an earlier notification with the same id.
        int s = ViewUtils.nextId.incrementAndGet();
        ((NotificationManager) context.getSystemService("notification")).notify(s, notification);
    }

    /**
     * When push has a non-null payload, only that payload counts, and it yields null if it is not
     * a MessageMto; the second argument is consulted only when push or its payload is null. The
     * result is null when neither holds a MessageMto.
     */
    public static MessageMto extractMessage(PushMessageMto push, Object payload) {
        MessageMto obj = null;
        if (push != null && push.getPayload() != null) {
            Object payl = push.getPayload();
            if (payl instanceof MessageMto) {
                obj = (MessageMto) payl;
            }
        } else if (payload instanceof MessageMto) {
            obj = (MessageMto) payload;
        }
        return obj;
    }

    public static PendingIntent buildContentIntent(Context context, String str, MessageMto message) {
        // Example: id "42" gives NotificationDetailsActivity's full class name followed by ".42"
        // as the last argument, so pushes with different ids pass different strings.
        return ViewFinder.buildBackStackPendingIntent(context, DirectPushLauncherActivity.createIntent(context, resolveRedirect(context, message)),
                NotificationDetailsActivity.class.getName() + "." + str);
    }

    public static Redirect resolveRedirect(Context context, MessageMto message) {
        AndroidApplication instance = AndroidApplication.instance;
        Context applicationContext = context.getApplicationContext();
        // The redirect lookup needs the application's serviceRegistry, so any other Application
        // class fails here with IllegalStateException.
        if (!(applicationContext instanceof AndroidApplication)) {
            throw new IllegalStateException(MessageFormatter2.concat("Current Application class isn't AndroidApplication instance. Found: '",
                    applicationContext.getClass(), "'"));
        }
        AndroidApplication application = (AndroidApplication) applicationContext;
        // Checks run in this order: an external link with a non-blank URL wins; otherwise a URL is
        // resolved through the registered StringKeyProvider; if there is no URL or that lookup
        // yields null, advertisements go to DiscountsRedirect and all other types to
        // NotificationsListRedirect.
        if (message.getType().equals(MessageTypeMto.EXTERNAL_LINK) && !StringUtils.isBlank(message.getUrl())) {
            return new ExternalLinkRedirect(message.getUrl());
        }
        Redirect redirect;
        if (!StringUtils.isBlank(message.getUrl())) {
            redirect = application.serviceRegistry.get(StringKeyProvider.class).create(message.getUrl());
        } else {
            redirect = null;
        }
        if (redirect == null) {
            if (MessageTypeMto.ADVERTISEMENT == message.getType()) {
                redirect = new DiscountsRedirect();
            } else {
                redirect = new NotificationsListRedirect();
            }
        }
        return redirect;
    }

    public static Bitmap createIconBitmap(Context context, MessageMto message) {
        // Looks up the icon resource for the message type in MessageTypeIconMap.ICONS_BY_TYPE.
        Integer iconId = new MessageTypeIconMap(MessageTypeIconMap.ICONS_BY_TYPE).convert(message.getType());
        Resources resources = context.getResources();
        int intValue = iconId;
        Resources.Theme theme = context.getTheme();
        VectorDrawableCompat drawable = VectorDrawableCompat.create(resources, intValue, theme);
        // Renders the vector at its intrinsic size into an ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, because a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void handle(Context context, PushMessageMto push, PushMessage jobPush, boolean z) {
        // z selects the notification path; otherwise the screen is opened in place.
        if (z) {
            if (AppNotifications.areNotificationsEnabled(context, ClassUtils.defaultNotificationChannel())) {
                MessageMto extractMessage = extractMessage(push, jobPush != null ? jobPush.getPayload() : null);
                // Only advertisements with an image reference wait for a picture; their
                // notification is posted later, from ResourceSendListener.
                if (extractMessage.getImageReference() != null && extractMessage.getType() == MessageTypeMto.ADVERTISEMENT) {
                    this.messenger.sendWithDefaults(new GetResourceRequest(extractMessage.getImageReference()), new ResourceSendListener(jobPush, context, push));
                } else {
                    // Plain path: a standard notification with the type icon, posted at once.
                    String id = jobPush != null ? jobPush.getId() : push.getId();
                    String title = extractMessage.getTitle();
                    String text = extractMessage.getText();
                    Bitmap createIconBitmap = createIconBitmap(context, extractMessage);
                    NotificationChannelSpec defaultNotificationChannel = ClassUtils.defaultNotificationChannel();
                    Notification notification = AppNotifications.createNotification(context, title, text, createIconBitmap,
                            buildContentIntent(context, id, extractMessage), defaultNotificationChannel);
                    AppNotifications.createChannel(context, defaultNotificationChannel);
                    int s = ViewUtils.nextId.incrementAndGet();
                    ((NotificationManager) context.getSystemService("notification")).notify(s, notification);
                }
            }
        } else if ((context instanceof Activity) && ActivityStateChecker.isAlive((Activity) context)) {
            MessageMto extractMessage = extractMessage(push, jobPush != null ? jobPush.getPayload() : null);
            context.startActivity(DirectPushLauncherActivity.createIntent(context, resolveRedirect(context, extractMessage)));
        }
    }

    /**
     * Finishes the advertisement path: however the resource request ends, it posts the big-picture
     * notification, using the bundled drawable when no picture is available.
     */
    public static final class ResourceSendListener extends AbstractSendListener {
        public final Context context;
        public final PushMessage pushInfo;
        public final PushMessageMto push;

        public ResourceSendListener(PushMessage jobPush, Context context, PushMessageMto push) {
            this.context = context;
            this.pushInfo = jobPush;
            this.push = push;
        }

        @Override
        public final void onError(Object request, Throwable t) {
            // Calls the base handler first, then posts the notification with the bundled picture,
            // so a failed fetch still produces a notification.
            super.onError((GetResourceRequest) request, t);
            Context context = this.context;
            // The drawable must be a BitmapDrawable for this cast to succeed.
            Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, 2131231164)).getBitmap();
            PushNotificationHelper.showNotification(context, this.push, this.pushInfo, bitmap);
        }

        @Override
        public final void onSuccess(Object response) {
            // A null response or null content skips decoding.
            byte[] content = response == null ? null : ((ResourceMto) response).getContent();
            // decodeByteArray returns null for bytes it cannot decode, and that case also falls
            // back to the bundled image below.
            Bitmap loaded = content == null ? null : BitmapFactory.decodeByteArray(content, 0, content.length);
            Context context = this.context;
            // Falls back to the bundled image when the server returned none
            Bitmap bitmap = loaded == null ? ((BitmapDrawable) ContextCompat.getDrawable(context, 2131231164)).getBitmap() : loaded;
            PushNotificationHelper.showNotification(context, this.push, this.pushInfo, bitmap);
        }
    }
}
