/*
 * Outgoing chat content made of a text and a file reference, and this class lets either one be
 * null. Both are set only by the two-argument constructor, as there are no setters.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

public class SendMessageRequest {

    private String text;

    private FileReferenceMto fileReference;

    /**
     * Leaves text and fileReference null.
     */
    public SendMessageRequest() {
    }

    public FileReferenceMto getFileReference() {
        return fileReference;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "SendMessageRequest{" +
                "text='" + text + '\'' +
                ", fileReference=" + fileReference +
                '}';
    }

    public SendMessageRequest(String text, FileReferenceMto fileReference) {
        this.text = text;
        this.fileReference = fileReference;
    }
}
