/*
 * Every call takes the ChatViewModel it works for, so one implementation can serve as the state of
 * whichever view model holds it.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

/**
 * The state of the open chat held by its view model: what the chat screen shows and how the chat
 * loads and sends its messages.
 */
public interface ChatDataSource {

    void bindView(ChatViewModel controller, ChatFragment fragment);

    void sendFileReference(ChatViewModel controller, String text, FileReferenceMto fileReference);

    /**
     * Takes the file's raw bytes and name along with the message text.
     */
    void uploadFile(ChatViewModel controller, String text, String fileName, byte[] content);

    void loadNext(ChatViewModel controller);

    void loadPrevious(ChatViewModel controller);
}
