/*
 * Holds a chat destination's id and display name; the no-argument constructor leaves both null,
 * the two-argument one sets them, and toString prints both quoted for logs.
 */
package ru.belnovia.dbo.client.protocol.chat;

/**
 * A destination the chat can be addressed to; its id is sent in SelectDestinationRequest.
 */
public class ChatDestinationMto {

    private String id;

    private String name;

    /**
     * Leaves id and name null, and this class has no setter to fill them later.
     */
    public ChatDestinationMto() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ChatDestinationMto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public ChatDestinationMto(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
