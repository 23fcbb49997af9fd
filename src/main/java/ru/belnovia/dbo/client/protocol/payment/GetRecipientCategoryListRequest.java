package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос на получение списка категорий получателей.
 */
public class GetRecipientCategoryListRequest {

    /** Результирующая страница. */
    private PageMto page;

    /**
     * Создание запроса по требуемой странице.
     */
    public GetRecipientCategoryListRequest(PageMto page) {
        // The page object is stored as given; the request carries no other filter.
        this.page = page;
    }

    public PageMto getPage() {
        return page;
    }
}
