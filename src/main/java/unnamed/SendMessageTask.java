/*
 * A task builds a SendMessageRequest from the text and an optional file reference, sends it
 * through the holder's messenger and blocks until the reply comes. It returns the reply as a
 * SendMessageResponse.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.SendMessageRequest;
import ru.belnovia.dbo.client.protocol.chat.SendMessageResponse;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

/**
 * Sends a chat message: its text and, when a file was uploaded, the file's reference.
 */
public final class SendMessageTask implements MessengerHolder.Task {
    public final MessengerHolder service;
    public final String text;
    public final FileReferenceMto fileReference;

    public SendMessageTask(MessengerHolder service, String text, FileReferenceMto fileReference) {
        this.service = service;
        this.text = text;
        this.fileReference = fileReference;
    }

    @Override
    public final Object execute() {
        // The reply is cast to SendMessageResponse, so a reply of another type fails with
        // ClassCastException. A new CachedEntry is passed on every call.
        return (SendMessageResponse) service.messenger.sendAndWait(new SendMessageRequest(text, fileReference), new CachedEntry());
    }
}
