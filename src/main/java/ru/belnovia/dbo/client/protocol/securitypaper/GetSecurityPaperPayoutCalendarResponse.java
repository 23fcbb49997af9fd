/*
 * Pairs a free-text note with the array of upcoming payout items. Both are set only in the
 * constructor, and the array is kept by reference.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Ответ о будущих выплатах дивидендов/купонов
 * 
 */
public class GetSecurityPaperPayoutCalendarResponse {

    /**
     * Дополнительная информация
     */
    private String information;
    
    /**
     * Список будущих выплат дивидендов/купонов
     */
    private PayoutItemMto[] items;

    public GetSecurityPaperPayoutCalendarResponse(String information, PayoutItemMto[] items) {
        this.information = information;
        this.items = items;
    }

    public String getInformation() {
        return information;
    }

    public PayoutItemMto[] getItems() {
        return items;
    }
}
