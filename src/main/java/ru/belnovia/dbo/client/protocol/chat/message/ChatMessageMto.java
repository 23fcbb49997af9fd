/*
 * One chat message with an id, a timestamp and a sender, all fixed by the constructor, plus a text
 * and a file reference that setters fill in later. The commentedFileMessage factory builds the
 * base message and then sets both extras. Equality and hashing use only the id, so two messages
 * with the same id count as equal whatever their content.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

import java.util.Date;

public class ChatMessageMto {

    private FileReferenceMto fileReference;

    private String text;

    private String id;

    private Date timestamp;

    private SenderMto sender;

    public ChatMessageMto(String id, Date timestamp, SenderMto sender) {
        this.id = id;
        this.timestamp = timestamp;
        this.sender = sender;
    }

    /**
     * Passes text and fileReference straight to the setters without checks, so either one may end
     * up null.
     */
    public static ChatMessageMto commentedFileMessage(String id, Date timestamp, SenderMto sender, String text, FileReferenceMto fileReference) {
        ChatMessageMto message = new ChatMessageMto(id, timestamp, sender);
        message.setText(text);
        message.setFileReference(fileReference);
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain ChatMessageMto.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChatMessageMto other = (ChatMessageMto) o;

        // Equal when both ids are null or id.equals(other id); for example "7" and "7" are equal,
        // while null and "7" are not.
        return (id != null ? !id.equals(other.getId()) : other.getId() != null) ? false : true;
    }

    public FileReferenceMto getFileReference() {
        return fileReference;
    }

    public String getId() {
        return id;
    }

    public SenderMto getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * message.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals, where two null ids count as equal.
        return id != null ? id.hashCode() : 0;
    }

    public void setFileReference(FileReferenceMto fileReference) {
        this.fileReference = fileReference;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "ChatMessageMto{" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                ", sender='" + sender + '\'' +
                ", text='" + text + '\'' +
                ", fileReference='" + fileReference + '\'' +
                '}';
    }
}
