/*
 * Response that holds the messages found.
 */
package ru.belnovia.dbo.client.protocol.message;

public class GetMessageListResponse {

    private MessageMto[] messages;

    /**
     * Starts with an empty array so getMessages returns an empty list rather than null.
     */
    public GetMessageListResponse() {
        this.messages = new MessageMto[0];
    }

    public MessageMto[] getMessages() {
        return messages;
    }

    /**
     * Keeps the given array reference as is.
     */
    public GetMessageListResponse(final MessageMto[] messages) {
        this.messages = messages;
    }
}
