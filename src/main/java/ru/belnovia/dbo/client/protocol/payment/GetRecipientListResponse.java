package ru.belnovia.dbo.client.protocol.payment;

/**
 * Ответ на запрос на получение списка получателей.
 */
public class GetRecipientListResponse {

    /** Список получателей. */
    private RecipientMto[] recipients;

    /**
     * The array is stored as given, so it may be null.
     */
    public GetRecipientListResponse(RecipientMto[] recipients) {
        this.recipients = recipients;
    }

    public RecipientMto[] getRecipients() {
        return recipients;
    }
}
