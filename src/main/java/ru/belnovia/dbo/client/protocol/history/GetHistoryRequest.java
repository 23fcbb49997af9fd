package ru.belnovia.dbo.client.protocol.history;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Обертка над параметрами вызова сервиса получения истории операций.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class GetHistoryRequest {
    /**
     * Критерий отбора.
     */
    private HistoryCriteriaMto criteria;
    /**
     * Страница данных.
     */
    private PageMto page;

    /**
     * Конструктор по умолчанию.
     */
    public GetHistoryRequest() {
    }

    /**
     * Возвращает критерий отбора.
     */
    public HistoryCriteriaMto getCriteria() {
        // Null until set by a setter or the two-argument constructor.
        return criteria;
    }

    /**
     * Возвращает страницу данных.
     */
    public PageMto getPage() {
        return page;
    }

    /**
     * Устанавливает критерий отбора.
     */
    public void setCriteria(HistoryCriteriaMto criteria) {
        this.criteria = criteria;
    }

    /**
     * Устанавливает страницу данных.
     */
    public void setPage(PageMto page) {
        this.page = page;
    }

    // Builds a fully populated request in one call, as an alternative to the default constructor
    // with setters.
    public GetHistoryRequest(HistoryCriteriaMto criteria, PageMto page) {
        this.criteria = criteria;
        this.page = page;
    }
}
