/*
 * Holds a file reference together with the origin of the message it belongs to. The class has no
 * setters, so only the two-argument constructor fills the fields.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageOriginMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

public class DownloadFileRequest {

    private FileReferenceMto fileReference;

    private ChatMessageOriginMto origin;

    /**
     * Leaves both fields null, and nothing in this class sets them afterwards.
     */
    public DownloadFileRequest() {
    }

    public FileReferenceMto getFileReference() {
        return fileReference;
    }

    public ChatMessageOriginMto getOrigin() {
        return origin;
    }

    public DownloadFileRequest(FileReferenceMto fileReference, ChatMessageOriginMto origin) {
        this.fileReference = fileReference;
        this.origin = origin;
    }
}
