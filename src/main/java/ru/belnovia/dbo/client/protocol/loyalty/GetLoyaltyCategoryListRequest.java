/*
 * Request for loyalty categories that carries only the page settings given to the constructor;
 * they cannot be changed later.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос списка категорий по лояльности
 */
public class GetLoyaltyCategoryListRequest {

    private PageMto page;

    public GetLoyaltyCategoryListRequest(PageMto page) {
        this.page = page;
    }

    public PageMto getPage() {
        return page;
    }
}
