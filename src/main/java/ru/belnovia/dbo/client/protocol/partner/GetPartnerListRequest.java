/*
 * Request carrying the identifiers of the partner categories whose partners are wanted, read back
 * through the getter.
 */
package ru.belnovia.dbo.client.protocol.partner;

/**
 * Запрос на получение списка партнеров заданных категорий.
 */
public class GetPartnerListRequest {

    /** Идентификаторы категорий. */
    private String[] partnerCategoryIds;

    public GetPartnerListRequest() {
        // Starts as an empty array rather than null, so an instance built without arguments still
        // yields zero categories.
        partnerCategoryIds = new String[0];
    }

    public String[] getPartnerCategoryIds() {
        return partnerCategoryIds;
    }

    public GetPartnerListRequest(String[] partnerCategoryIds) {
        this.partnerCategoryIds = partnerCategoryIds;
    }
}
