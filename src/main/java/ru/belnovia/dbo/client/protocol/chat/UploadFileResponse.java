/*
 * Wraps one FileReferenceMto, which only the one-argument constructor sets; it is the same type
 * that SendMessageRequest and DownloadFileRequest carry.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

public class UploadFileResponse {

    private FileReferenceMto fileReference;

    public UploadFileResponse() {
    }

    public FileReferenceMto getFileReference() {
        return fileReference;
    }

    @Override
    public String toString() {
        // The printed label is SendFileMessageResponse, not the class name.
        return "SendFileMessageResponse{" +
                "fileReference=" + fileReference +
                '}';
    }

    public UploadFileResponse(FileReferenceMto fileReference) {
        this.fileReference = fileReference;
    }
}
