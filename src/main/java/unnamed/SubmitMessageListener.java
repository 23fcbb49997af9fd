package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.util.List;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;

/**
 * Told when the user sends a message: its text and the files attached to it.
 */
public interface SubmitMessageListener {
    void onSubmit(InputMessageView source, String text, List<ResourceMto> attachments);
}
