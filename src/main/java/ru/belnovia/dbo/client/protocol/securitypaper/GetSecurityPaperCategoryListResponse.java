/*
 * Holds the category array that the constructor receives, unchanged and uncopied, and exposes it
 * only through getCategories, with no setter.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Список категорий ценных бумаг
 * 
 */
public class GetSecurityPaperCategoryListResponse {

    /**
     * Категории ценных бумаг
     */
    private SecurityPaperCategoryMto[] categories;

    public GetSecurityPaperCategoryListResponse(SecurityPaperCategoryMto[] categories) {
        this.categories = categories;
    }

    public SecurityPaperCategoryMto[] getCategories() {
        return categories;
    }
}
