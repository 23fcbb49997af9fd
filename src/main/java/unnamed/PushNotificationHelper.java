package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import androidx.core.graphics.drawable.IconCompat;

import com.elvonix.messenger.support.AbstractSendListener;
import com.welrotec.dbo.client.protocol.resource.GetResourceRequest;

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

    @TypedExtraAnnotation
    private Messenger messenger;

    public static void showNotification(Context context, PushMessageMto pushMessageMto, PushJob jobPush, Bitmap bitmap) {
        MessageMto extractMessage = extractMessage(pushMessageMto, jobPush);
        Bitmap createIconBitmap = createIconBitmap(context, extractMessage);
        NotificationChannelInfo defaultNotificationChannel = ClassUtils.defaultNotificationChannel();
        String title = extractMessage.getTitle();
        String text = extractMessage.getText();
        NotificationBuilder m = NotificationHelper.createBuilder(context, defaultNotificationChannel,
                buildContentIntent(context, jobPush.getId(), extractMessage(pushMessageMto, jobPush.getPayload())));
        m.notification.tickerText = NotificationBuilder.limitCharSequenceLength(title);
        m.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        m.contentText = NotificationBuilder.limitCharSequenceLength(text);
        m.setLargeIcon(createIconBitmap);
        PictureStyle style = new PictureStyle();
        style.summaryText = NotificationBuilder.limitCharSequenceLength(text);
        style.summaryTextSet = true;
        IconCompat largeIcon = null;
        IconCompat picture;
        if (bitmap == null) {
            picture = null;
        } else {
            picture = new IconCompat(1);
            picture.b_3 = bitmap;
        }
        style.pictureIcon = picture;
        if (createIconBitmap != null) {
            largeIcon = new IconCompat(1);
            largeIcon.b_3 = createIconBitmap;
        }
        style.bigLargeIcon = largeIcon;
        style.bigLargeIconSet = true;
        m.setStyle(style);
        Notification notification = m.build();
        NotificationHelper.ensureNotificationChannelExists(context, defaultNotificationChannel);
        int s = ActivityStateChecker.nextNotificationId();
        ((NotificationManager) context.getSystemService("notification")).notify(s, notification);
    }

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
        return ViewFinder.buildBackStackPendingIntent(context, DirectPushLauncherActivity.createIntent(context, resolveRedirect(context, message)),
                NotificationDetailsActivity.class.getName() + "." + str);
    }

    public static Redirect resolveRedirect(Context context, MessageMto message) {
        AndroidApplication instance = AndroidApplication.instance;
        Context applicationContext = context.getApplicationContext();
        if (!(applicationContext instanceof AndroidApplication)) {
            throw new IllegalStateException(TextConcat.concatWithClass("Current Application class isn't AndroidApplication instance. Found: '",
                    applicationContext.getClass(), "'"));
        }
        AndroidApplication application = (AndroidApplication) applicationContext;
        if (message.getType().equals(MessageTypeMto.EXTERNAL_LINK) && !CommonUtils2.isBlank(message.getUrl())) {
            return new ExternalLinkRedirect(message.getUrl());
        }
        Redirect redirect;
        if (!CommonUtils2.isBlank(message.getUrl())) {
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
        Integer iconId = new MessageTypeIconMapper().map(message.getType());
        Resources resources = context.getResources();
        int intValue = iconId;
        Resources.Theme theme = context.getTheme();
        VectorDrawableWrapper drawable = new VectorDrawableWrapper();
        ThreadLocal<TypedValue> threadLocal = ResourcesHelper.TEMP_TYPED_VALUE;
        drawable.delegateDrawable = ResourcesHelper.DrawableLoader.getDrawable(resources, intValue, theme);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void handlePush(Context context, PushMessageMto push, PushJob jobPush, boolean z) {
        if (z) {
            if (NotificationHelper.areNotificationsEnabled(context, ClassUtils.defaultNotificationChannel())) {
                MessageMto extractMessage = extractMessage(push, jobPush);
                if (extractMessage.getImageReference() != null && extractMessage.getType() == MessageTypeMto.ADVERTISEMENT) {
                    this.messenger.sendWithDefaults(new GetResourceRequest(extractMessage.getImageReference()), new ResourceSendListener(jobPush, context, push));
                } else {
                    String id = jobPush.getId();
                    String title = extractMessage.getTitle();
                    String text = extractMessage.getText();
                    Bitmap createIconBitmap = createIconBitmap(context, extractMessage);
                    NotificationChannelInfo defaultNotificationChannel = ClassUtils.defaultNotificationChannel();
                    Notification notification = NotificationHelper.createNotification(context, title, text, createIconBitmap,
                            buildContentIntent(context, id, extractMessage), defaultNotificationChannel);
                    NotificationHelper.ensureNotificationChannelExists(context, defaultNotificationChannel);
                    int s = ActivityStateChecker.nextNotificationId();
                    ((NotificationManager) context.getSystemService("notification")).notify(s, notification);
                }
            }
        } else if ((context instanceof Activity) && ActivityStateChecker.isAlive((Activity) context)) {
            MessageMto extractMessage = extractMessage(push, jobPush.getPayload());
            new RedirectLauncher().launch(context, resolveRedirect(context, extractMessage));
        }
    }

    public static final class ResourceSendListener extends AbstractSendListener {
        public final Context context;
        public final PushJob pushInfo;
        public final PushMessageMto push;

        public ResourceSendListener(PushJob jobPush, Context context, PushMessageMto push) {
            this.context = context;
            this.pushInfo = jobPush;
            this.push = push;
        }

        @Override
        public final void onError(Object request, Throwable t) {
            super.onError((GetResourceRequest) request, t);
            Context context = this.context;
            Bitmap bitmap = ((BitmapDrawable) ContextHelper.DrawableAccess.getDrawable(context, 2131231164)).getBitmap();
            PushNotificationHelper.showNotification(context, this.push, this.pushInfo, bitmap);
        }

        @Override
        public final void onSuccess(Object response) {
            Bitmap loaded = ((BitmapResource) response).bitmap;
            Context context = this.context;
            // Falls back to the bundled image when the server returned none
            Bitmap bitmap = loaded == null ? ((BitmapDrawable) ContextHelper.DrawableAccess.getDrawable(context, 2131231164)).getBitmap() : loaded;
            PushNotificationHelper.showNotification(context, this.push, this.pushInfo, bitmap);
        }
    }
}
