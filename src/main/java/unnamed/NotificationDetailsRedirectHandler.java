/*
 * Turns a notification-details redirect into an action built from the context and the redirect's
 * message; any other redirect type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.link.redirect.NotificationDetailsRedirect;

public final class NotificationDetailsRedirectHandler implements ScreenFactory<NotificationDetailsRedirect> {

    @Override
    public final Action create(final Context context, final Redirect redirect) {
        return new NotificationDetailsAction(context, ((NotificationDetailsRedirect)redirect).getMessage());
    }
}
