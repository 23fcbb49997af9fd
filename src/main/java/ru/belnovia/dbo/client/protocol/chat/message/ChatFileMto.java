/*
 * Pairs a chat file's name with its bytes; the same array is stored and returned, so changes to it
 * after construction show through getContent.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

/**
 * A downloaded chat file: its name and raw content.
 */
public class ChatFileMto {

    private String name;

    private byte[] content;

    public ChatFileMto() {
    }

    public byte[] getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public ChatFileMto(String name, byte[] content) {
        this.name = name;
        this.content = content;
    }
}
