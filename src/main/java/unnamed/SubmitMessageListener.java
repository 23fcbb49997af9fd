/*
 * Called once for each send, with the input view it came from, its text and the attached
 * resources.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;

/**
 * Receives the text and attachments that the user sends from a message input.
 */
public interface SubmitMessageListener {

    /**
     * The source lets one listener serve several inputs, and attachments arrive as resource
     * objects rather than files.
     */
    void onSubmit(InputMessageView source, String text, List<ResourceMto> attachments);
}
