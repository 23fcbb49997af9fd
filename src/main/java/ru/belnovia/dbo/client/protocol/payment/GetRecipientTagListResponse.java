package ru.belnovia.dbo.client.protocol.payment;

/**
 * Ответ на запрос на получение списка тегов получателей.
 */
public class GetRecipientTagListResponse {

    /** Список искомых тегов получателей. */
    private RecipientTagMto[] recipientTags;

    /**
     * Создание ответа.
     */
    public GetRecipientTagListResponse(RecipientTagMto[] recipientTags) {
        // The array is stored as given without copying or a null check.
        this.recipientTags = recipientTags;
    }

    public RecipientTagMto[] getRecipientTags() {
        return recipientTags;
    }
}
