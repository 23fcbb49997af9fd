package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;
import ru.belnovia.dbo.client.protocol.message.MessageMto;

/**
 * Redirect for notification details screen.
 */
public final class NotificationDetailsRedirect implements AuthRequiredRedirectCommand {

    /** Notification message. */
    private final MessageMto message;

    /**
     * Constructor.
     *
     * @param message notification message which details to be shown.
     */
    public NotificationDetailsRedirect(final MessageMto message) {
        // Stored by reference, so changes to the message are seen through getMessage.
        this.message = message;
    }

    /**
     * Get message instance.
     * @return notification message
     */
    public MessageMto getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Output depends on MessageMto's own toString.
        return "NotificationDetailsRedirect{message=" + this.message + '}';
    }
}
