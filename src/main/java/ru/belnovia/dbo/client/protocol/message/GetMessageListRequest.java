/*
 * Request for messages, carrying a text filter and paging parameters.
 */
package ru.belnovia.dbo.client.protocol.message;

import com.welrotec.dbo.client.protocol.PageMto;

public class GetMessageListRequest {

    /**
     * Строка фильтрации по тексту сообщения
     */
    private String filter;
    /**
     * Параметры постраничного вывода
     */
    private PageMto page;

    /**
     * Leaves filter and page null, so code reading them must allow for null.
     */
    public GetMessageListRequest() {
    }

    public String getFilter() {
        return filter;
    }

    public PageMto getPage() {
        return page;
    }

    public GetMessageListRequest(final String filter, final PageMto page) {
        this.filter = filter;
        this.page = page;
    }
}
