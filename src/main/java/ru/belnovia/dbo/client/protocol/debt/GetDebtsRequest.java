/*
 * Request for debts that carries only the PageMto paging parameters, fixed at construction and
 * exposed through one getter.
 */
package ru.belnovia.dbo.client.protocol.debt;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Получить задолженности.
 */
public class GetDebtsRequest {

    /**
     * Параметры постраничной обработки.
     */
    private PageMto page;

    public GetDebtsRequest(PageMto page) {
        this.page = page;
    }

    public PageMto getPage() {
        return page;
    }
}
