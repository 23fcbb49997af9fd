/*
 * Holds a batch of chat messages together with a ChatConfigMto, and setters can change both. The
 * messages array starts out empty, so a fresh instance reports zero messages instead of null,
 * while chatConfig starts out null.
 */
package ru.belnovia.dbo.client.protocol.chat;

import java.util.Arrays;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;

public class GetMessagesResponse {

    private ChatMessageMto[] messages = new ChatMessageMto[0];

    private ChatConfigMto chatConfig;

    public GetMessagesResponse() {
    }

    public ChatConfigMto getChatConfig() {
        return chatConfig;
    }

    public ChatMessageMto[] getMessages() {
        return messages;
    }

    public void setChatConfig(ChatConfigMto chatConfig) {
        this.chatConfig = chatConfig;
    }

    /**
     * Keeps the given array reference as is; passing null makes getMessages return null.
     */
    public void setMessages(ChatMessageMto[] messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        // Arrays.toString renders each element through ChatMessageMto.toString.
        return "GetMessagesResponse{" +
                "messages=" + Arrays.toString(messages) +
                ", chatConfig=" + chatConfig +
                '}';
    }

    public GetMessagesResponse(ChatMessageMto[] messages, ChatConfigMto chatConfig) {
        this.messages = messages;
        this.chatConfig = chatConfig;
    }
}
