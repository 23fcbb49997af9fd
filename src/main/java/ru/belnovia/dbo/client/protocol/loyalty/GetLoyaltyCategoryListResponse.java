/*
 * Response holding the returned loyalty categories as an array; the getter hands back that same
 * array, not a copy.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

/**
 * Ответ на запрос списка категорий по лояльности
 */
public class GetLoyaltyCategoryListResponse {

    private LoyaltyCategoryMto[] categories;

    public GetLoyaltyCategoryListResponse(LoyaltyCategoryMto[] categories) {
        this.categories = categories;
    }

    public LoyaltyCategoryMto[] getCategories() {
        return categories;
    }
}
