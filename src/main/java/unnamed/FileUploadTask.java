/*
 * Task run through a MessengerHolder: execute wraps the file name and raw bytes in an
 * UploadFileRequest, sends it with sendAndWait on the holder's messenger and returns the answer.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.UploadFileRequest;
import ru.belnovia.dbo.client.protocol.chat.UploadFileResponse;

/**
 * Uploads a file attached in the chat; the answer holds the reference a message sends it by.
 */
public final class FileUploadTask implements MessengerHolder.Task {
    public final String fileName;
    public final MessengerHolder service;
    public final byte[] content;

    public FileUploadTask(String fileName, MessengerHolder service, byte[] content) {
        this.fileName = fileName;
        this.service = service;
        this.content = content;
    }

    @Override
    public final Object execute() {
        // The cast throws ClassCastException if the messenger answers with another type; a null
        // answer passes the cast and is returned as null.
        return (UploadFileResponse) service.messenger.sendAndWait(new UploadFileRequest(fileName, content), new CachedEntry());
    }
}
