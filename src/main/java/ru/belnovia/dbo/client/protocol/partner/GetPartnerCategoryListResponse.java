package ru.belnovia.dbo.client.protocol.partner;

/**
 * Ответ на запрос на получение списка категорий партнеров.
 */
public class GetPartnerCategoryListResponse {

    /** Список категорий партнеров. */
    private PartnerCategoryMto[] partnerCategories;

    /**
     * Starts with an empty array so the getter never returns null when nothing was filled in.
     */
    public GetPartnerCategoryListResponse() {
        partnerCategories = new PartnerCategoryMto[0];
    }

    /**
     * Возвращает список искомых категорий партнеров.
     */
    public PartnerCategoryMto[] getPartnerCategories() {
        return partnerCategories;
    }

    /**
     * The array is stored as given, so passing null here makes the getter return null.
     */
    public GetPartnerCategoryListResponse(PartnerCategoryMto[] partnerCategories) {
        this.partnerCategories = partnerCategories;
    }
}
