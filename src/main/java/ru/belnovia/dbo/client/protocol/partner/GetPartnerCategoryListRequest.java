package ru.belnovia.dbo.client.protocol.partner;

/**
 * Запрос на получение списка категорий партнеров по заданным условиям.
 */
public class GetPartnerCategoryListRequest {

    /** Признак того, что нужны только категории с баннерами. */
    private boolean onlyWithBanners;

    /**
     * With the no-argument constructor the flag defaults to false, which requests categories with
     * and without banners.
     */
    public GetPartnerCategoryListRequest() {
    }

    public boolean isOnlyWithBanners() {
        return onlyWithBanners;
    }

    /**
     * Setting true narrows the result to categories that have banners; false leaves it unfiltered.
     */
    public void setOnlyWithBanners(boolean onlyWithBanners) {
        this.onlyWithBanners = onlyWithBanners;
    }

    public GetPartnerCategoryListRequest(boolean onlyWithBanners) {
        this.onlyWithBanners = onlyWithBanners;
    }
}
