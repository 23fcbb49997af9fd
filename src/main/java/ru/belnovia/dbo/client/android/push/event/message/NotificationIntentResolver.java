/*
 * Builds the intent that opens a notification's details from a push. When the session is
 * authorized, it goes straight to the details screen with the message. Otherwise it starts the
 * login screen carrying a NotificationDetailsRedirect for the same message. Both constructors
 * inject the user session, which resolve needs.
 */
package ru.belnovia.dbo.client.android.push.event.message;

import android.content.Context;
import android.content.Intent;

import com.welrotec.android.support.proguard.KeepClass;

import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.link.redirect.NotificationDetailsRedirect;
import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import ru.belnovia.dbo.client.protocol.message.MessageMto;

import unnamed.ActivityLauncher2;
import unnamed.InjectionHelper;
import unnamed.IntentResolver;
import unnamed.TypedExtraAnnotation;

/**
 * Наборщик intent для открытия push экрана
 */
@KeepClass
public final class NotificationIntentResolver implements IntentResolver {

    /**
     * Marked transient, so Java serialization skips it; its value comes from injection in init.
     */
    @TypedExtraAnnotation
    private transient UserSession userSession;

    private MessageMto message;

    /**
     * This form leaves message null, and resolve then passes that null on as the details payload
     * or redirect target.
     */
    public NotificationIntentResolver() {
        init();
    }

    public NotificationIntentResolver(MessageMto messageMto) {
        message = messageMto;
        init();
    }

    private void init() {
        InjectionHelper.injectInstance(this, NotificationIntentResolver.class, this);
    }

    @Override
    public Intent resolve(Context context) {
        Intent result;

        if (userSession.isAuthorized()) {
            MessageMto message = this.message;
            ActivityLauncher2 launcher = new ActivityLauncher2(context, NotificationDetailsActivity.class);
            launcher.put(message);
            result = launcher.build();
        } else {
            NotificationDetailsRedirect redirect = new NotificationDetailsRedirect(message);
            ActivityLauncher2 launcher = new ActivityLauncher2(context, LoginActivity.class);
            launcher.put(redirect);
            result = launcher.build();
        }

        return result;
    }

}
