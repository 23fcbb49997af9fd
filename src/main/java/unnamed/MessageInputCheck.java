/*
 * Decides whether a chat message can be sent: it passes when the text is not blank or when the
 * input view currently holds at least one attachment.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.messages.chat.AttachmentsView;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;

/**
 * A chat message can be sent when it has text or an attachment, the same rule that enables the
 * send button.
 */
public final class MessageInputCheck implements Predicate2<Object> {

    public final InputMessageView view;

    public MessageInputCheck(InputMessageView view) {
        this.view = view;
    }

    @Override
    public boolean test(Object text) {
        // Any object is accepted and turned into text with toString, so an Editable works.
        // Attachments are read from the view at each test, so adding one makes blank text pass.
        return !StringUtils.isBlank(text == null ? null : text.toString())
                || !((AttachmentsView) view.views.attachmentsView).getAttachments().isEmpty();
    }
}
