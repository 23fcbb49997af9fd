/*
 * Mutable query for chat messages made of a direction, an anchor message id, a filter string and a
 * count. It can be filled through the four-argument constructor or through the setters, in any
 * order.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.BeforeAfterMto;

public class GetMessagesRequest {
    /**
     * Left null until set; no default is given to any of the three object fields.
     */
    private BeforeAfterMto beforeAfter;
    private String messageId;
    private String filter;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int count;

    public GetMessagesRequest() {
    }

    public BeforeAfterMto getBeforeAfter() {
        return beforeAfter;
    }

    public int getCount() {
        return count;
    }

    public String getFilter() {
        return filter;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setBeforeAfter(BeforeAfterMto beforeAfter) {
        this.beforeAfter = beforeAfter;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        // Prints under the label GetChatMessagesRequest and quotes beforeAfter like the strings,
        // so a missing direction shows as 'null'.
        return "GetChatMessagesRequest {" +
                "beforeAfter='" + beforeAfter + '\'' +
                ", messageId='" + messageId + '\'' +
                ", filter='" + filter + '\'' +
                ", count=" + count +
                '}';
    }

    public GetMessagesRequest(BeforeAfterMto beforeAfter, String messageId, String filter, int count) {
        this.beforeAfter = beforeAfter;
        this.messageId = messageId;
        this.filter = filter;
        this.count = count;
    }

}
