/*
 * Carries the server-side id and display name of a chat file; both are null after the no-argument
 * constructor, and toString quotes each value for logging.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

/**
 * Reference to a file stored on the server for the chat: the id the server gave it on upload and
 * the file name shown to the user.
 */
public class FileReferenceMto {

    private String id;

    private String name;

    public FileReferenceMto() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FileReferenceMto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Id and name are stored as given, with no check for null or blank values.
     */
    public FileReferenceMto(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
