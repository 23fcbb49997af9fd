/*
 * Wraps one ChatMessageMto, which only the one-argument constructor sets.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;

public class SendMessageResponse {

    private ChatMessageMto message;

    public SendMessageResponse() {
    }

    public ChatMessageMto getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Labels the field fileMessage, whether the message holds text, a file reference, or both.
        return "SendMessageResponse{" +
                "fileMessage=" + message +
                '}';
    }

    public SendMessageResponse(ChatMessageMto message) {

        this.message = message;
    }
}
