/*
 * The field is mutable and starts null, so it must be assigned before the row uses it.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.messages.chat.MessageAttachmentsView;

/**
 * Views of the user's own chat message row that its holder fills by hand: the attachments.
 */
public final class ChatMessageOwnFeedBinding {
    public MessageAttachmentsView attachments;
}
