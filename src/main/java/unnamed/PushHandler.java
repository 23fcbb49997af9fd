/*
 * Implementations get each push both as the protocol object and as the received message, so either
 * form can be read. Nothing is returned, so a handler's effect shows only through what it changes
 * or displays.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

/**
 * Handles a push message of one payload type. Either the full message (push) or the received
 * message may be null; showNotification is true when the app is not on screen and the message is
 * to be shown as a notification.
 */
public interface PushHandler {

    void handle(Context context, PushMessageMto push, PushMessage message, boolean showNotification);
}
