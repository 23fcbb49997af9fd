package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Ответ на запрос истории выплат по облигациям/акциям
 * 
 */
public class GetSecurityPapersPayoutHistoryResponse {

    /**
     * Список история выплат
     */
    private PayoutItemMto[] items;

    /**
     * The items array is kept by reference.
     */
    public GetSecurityPapersPayoutHistoryResponse(PayoutItemMto[] items) {
        this.items = items;
    }

    public PayoutItemMto[] getItems() {
        return items;
    }
}
