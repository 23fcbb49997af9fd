/*
 * Pairs the row's root LinearLayout with its attachments view; both are given to the constructor
 * and stay fixed, unlike the own-message binding, whose field can be reassigned.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.messages.chat.MessageAttachmentsView;

/**
 * Views of the bank's chat message row that its holder fills by hand: the attachments.
 */
public final class ChatMessagePeerFeedBinding {
    public final LinearLayout root;
    public final MessageAttachmentsView attachments;

    public ChatMessagePeerFeedBinding(LinearLayout root, MessageAttachmentsView attachments) {
        this.root = root;
        this.attachments = attachments;
    }
}
