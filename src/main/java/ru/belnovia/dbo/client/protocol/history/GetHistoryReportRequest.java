package ru.belnovia.dbo.client.protocol.history;

import com.welrotec.dbo.client.protocol.PageMto;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

/**
 * Обертка над параметрами вызова сервиса выгрузки истории операций.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class GetHistoryReportRequest {
    /**
     * Тип содержимого.
     */
    private ResourceContentTypeMto contentType;
    /**
     * Критерий отбора.
     */
    private HistoryCriteriaMto criteria;
    /**
     * Страница данных.
     */
    private PageMto page;

    // Note the constructor order is criteria, page, content type, unlike the field declaration
    // order.
    public GetHistoryReportRequest(HistoryCriteriaMto criteria, PageMto page, ResourceContentTypeMto contentType) {
        this.criteria = criteria;
        this.page = page;
        this.contentType = contentType;
    }

    /**
     * Возвращает тип содержимого.
     */
    public ResourceContentTypeMto getContentType() {
        // The content type selects the format of the exported history report.
        return contentType;
    }

    /**
     * Возвращает критерий отбора.
     */
    public HistoryCriteriaMto getCriteria() {
        return criteria;
    }

    /**
     * Возвращает страницу данных.
     */
    public PageMto getPage() {
        return page;
    }
}
