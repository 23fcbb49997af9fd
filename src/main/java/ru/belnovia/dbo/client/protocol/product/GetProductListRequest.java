package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.PageMto;

/**
 * Запрос на получение списка счётов, карт и т.п. клиента.
 */
public class GetProductListRequest {
    /**
     * Null means no filtering, as the getter documents.
     */
    private String filter;
    /**
     * Defaults to empty, meaning all types, so the no-argument form keeps the getter's non-null
     * promise.
     */
    private ProductTypeMto[] types = new ProductTypeMto[0];
    private PageMto page;

    public GetProductListRequest() {
    }

    /**
     * Возвращает фильтр для выборки продуктов.
     * Фильтр может быть null, в этом случае возвращаются все записи.
     *
     * @return фильтр
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Возвращает данные для страничной выборки.
     *
     * @return данные для страничной выборки
     */
    public PageMto getPage() {
        return page;
    }

    /**
     * Возвращает список типов продуктов, для которых нужно получить список.
     * Если список пуст, возвращает данные для всех типов продуктов.
     * Не может быть null.
     *
     * @return список типов продуктов
     */
    public ProductTypeMto[] getTypes() {
        return types;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setPage(PageMto page) {
        this.page = page;
    }

    public void setTypes(ProductTypeMto[] types) {
        this.types = types;
    }

    /**
     * Stores types as given; passing null here breaks the non-null promise of getTypes.
     */
    public GetProductListRequest(String filter, ProductTypeMto[] types, PageMto page) {
        this.filter = filter;
        this.types = types;
        this.page = page;
    }
}
