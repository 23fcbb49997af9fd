/*
 * Requests a list of promotions, one page at a time; the page is fixed at construction and has no
 * setter.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос на получение списка акций.
 */
public class GetPromotionListRequest {
    private PageMto page;

    public GetPromotionListRequest(PageMto page) {
        this.page = page;
    }

    public PageMto getPage() {
        return page;
    }
}
