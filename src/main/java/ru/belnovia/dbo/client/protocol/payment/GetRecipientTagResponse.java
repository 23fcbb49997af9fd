package ru.belnovia.dbo.client.protocol.payment;

/**
 * Ответ на запрос на получение тега получателей.
 */
public class GetRecipientTagResponse {

    /** Искомый тег получателей. */
    private RecipientTagMto recipientTag;

    /**
     * The tag is stored as given and may be null.
     */
    public GetRecipientTagResponse(RecipientTagMto recipientTag) {
        this.recipientTag = recipientTag;
    }

    public RecipientTagMto getRecipientTag() {
        return recipientTag;
    }
}
