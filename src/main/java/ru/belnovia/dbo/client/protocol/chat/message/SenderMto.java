/*
 * Pairs a message origin with a name, both fixed at construction, with no setters.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

public class SenderMto {
    private ChatMessageOriginMto origin;
    private String name;

    public SenderMto(ChatMessageOriginMto origin, String name) {
        this.origin = origin;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ChatMessageOriginMto getOrigin() {
        return origin;
    }

    @Override
    public String toString() {
        // The text begins with a comma after the brace, giving SenderMto{, origin=USER,
        // name='...'} as the output shape.
        return "SenderMto{" +
                ", origin=" + origin +
                ", name='" + name + '\'' +
                '}';
    }
}
