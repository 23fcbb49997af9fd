package ru.belnovia.dbo.client.protocol.product;

/**
 * Ссылка на продукт клиента.
 */
public class ProductReferenceMto {
    private String id;
    private ProductTypeMto type;

    /**
     * Stored without checks; the getters' non-null rules rely on the caller.
     */
    public ProductReferenceMto(String id, ProductTypeMto type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Возвращает идентификатор продукта.
     * Не может быть null.
     *
     * @return идентификатор продукта
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает тип продукта.
     * Не может быть null.
     *
     * @return тип продукта
     */
    public ProductTypeMto getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ProductReferenceMto{id='" + id + "', type=" + type + "}";
    }
}
