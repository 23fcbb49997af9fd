/*
 * Carries a file name and its raw bytes, set only by the two-argument constructor.
 */
package ru.belnovia.dbo.client.protocol.chat;

public class UploadFileRequest {

    private String name;

    private byte[] content;

    public UploadFileRequest() {
    }

    public byte[] getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints content.length instead of the bytes, so content must be non-null here or a
        // NullPointerException is thrown, which includes instances made by the empty constructor.
        return "SendChatMessageRequest{" +
                "name='" + name + '\'' +
                "content='" + content.length + '\'' +
                '}';
    }

    public UploadFileRequest(String name, byte[] content) {
        this.name = name;
        this.content = content;
    }
}
