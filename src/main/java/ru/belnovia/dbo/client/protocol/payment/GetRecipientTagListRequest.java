package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос на получение списка тегов получателей.
 */
public class GetRecipientTagListRequest {

    /** Результирующая страница. */
    private PageMto page;

    /**
     * Создание запроса по результирующей странице.
     */
    public GetRecipientTagListRequest(PageMto page) {
        // The page object is stored as given without checks.
        this.page = page;
    }

    public PageMto getPage() {
        return page;
    }
}
