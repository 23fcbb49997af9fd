/*
 * Pairs a flag saying whether the user may send messages with an info text. Both are set only by
 * the constructor, since the class has no setters.
 */
package ru.belnovia.dbo.client.protocol.chat;

public class ChatConfigMto {

    private boolean userCanSendMessages;

    private String infoMessage;

    public ChatConfigMto(boolean userCanSendMessages, String infoMessage) {
        this.userCanSendMessages = userCanSendMessages;
        this.infoMessage = infoMessage;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public boolean isUserCanSendMessages() {
        return userCanSendMessages;
    }

    @Override
    public String toString() {
        // infoMessage is wrapped in quotes, so a null value prints as 'null' inside the quotes.
        return "ChatConfigMto{" +
                "userCanSendMessages=" + userCanSendMessages +
                ", infoMessage='" + infoMessage + '\'' +
                '}';
    }
}
