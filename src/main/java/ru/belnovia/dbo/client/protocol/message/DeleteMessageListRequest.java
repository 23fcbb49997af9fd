/*
 * Request that names the messages to delete by their ids, held as the array passed in.
 */
package ru.belnovia.dbo.client.protocol.message;

public class DeleteMessageListRequest {

    private String[] messageIds;

    public DeleteMessageListRequest(final String[] messageIds) {
        this.messageIds = messageIds;
    }

    public String[] getMessageIds() {
        return messageIds;
    }

    @Override
    public String toString() {
        // Prints the number of ids, not the ids themselves: three ids give messageIds='3'.
        return "DeleteMessageListRequest {" +
                "messageIds='" + messageIds.length + '\'' +
                '}';
    }
}
