package ru.belnovia.dbo.client.protocol.payment;

/**
 * Запрос на получение тега получателей по заданному идентификатору.
 */
public class GetRecipientTagRequest {

    /** Идентификатор искомого тега получателей. */
    private String recipientTagId;

    /**
     * Создание запроса по идентификатору искомого тега получателей.
     */
    public GetRecipientTagRequest(String recipientTagId) {
        // The identifier is stored as given without checks.
        this.recipientTagId = recipientTagId;
    }

    public String getRecipientTagId() {
        return recipientTagId;
    }
}
