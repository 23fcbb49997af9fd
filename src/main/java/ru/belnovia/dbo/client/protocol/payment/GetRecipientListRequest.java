package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос на получение списка получателей.
 */
public class GetRecipientListRequest {

    /** Идентификатор категории, в которой находятся получатели. */
    private String categoryId;

    /** Результирующая страница. */
    private PageMto page;

    /**
     * Искомый имя или часть имени получателя. Может быть {@code null}.
     */
    private String query;

    /**
     * Идентификаторы тегов, которые должны быть присвоены искомым получателям.
     */
    private String[] tagIds;

    /**
     * Only the tags get an empty default here; the category, page and query stay null.
     */
    public GetRecipientListRequest() {
        tagIds = new String[0];
    }

    public String getCategoryId() {
        return categoryId;
    }

    public PageMto getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }

    public String[] getTagIds() {
        return tagIds;
    }

    /**
     * Создание запроса по идентификатору категории.
     */
    public GetRecipientListRequest(String categoryId, PageMto page) {
        // Passes a null query, which means no filtering by name.
        this(null, categoryId, page);
    }

    /**
     * Создание запроса по имени или части имени получателя и его категории.
     */
    public GetRecipientListRequest(String query, String categoryId, PageMto page) {
        // This constructor has no tag parameter, so it sets the same empty default as the
        // no-argument one.
        tagIds = new String[0];
        this.query = query;
        this.categoryId = categoryId;
        this.page = page;
    }

    /**
     * Создание запроса по имени или части имени получателя, его категории и тэгам и результирующей странице.
     */
    public GetRecipientListRequest(String query, String categoryId, String[] tagIds, PageMto page) {
        this.query = query;
        this.categoryId = categoryId;
        // Unlike the other constructors, a null tag array passed in is kept, and the getter then
        // returns null.
        this.tagIds = tagIds;
        this.page = page;
    }
}
