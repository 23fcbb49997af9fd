package ru.belnovia.dbo.client.protocol.payment;

/**
 * Ответ на запрос на получение списка категорий получателей.
 */
public class GetRecipientCategoryListResponse {

    /** Категории. */
    private RecipientCategoryMto[] categories;

    /**
     * The array is stored as given with no empty default, so it may be null.
     */
    public GetRecipientCategoryListResponse(RecipientCategoryMto[] categories) {
        this.categories = categories;
    }

    public RecipientCategoryMto[] getCategories() {
        return categories;
    }
}
