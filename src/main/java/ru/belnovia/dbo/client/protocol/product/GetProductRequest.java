package ru.belnovia.dbo.client.protocol.product;

/**
 * Запрос на получение информации о продукте по ссылке.
 */
public class GetProductRequest {
    private ProductReferenceMto reference;

    public GetProductRequest(ProductReferenceMto reference) {
        this.reference = reference;
    }

    /**
     * Возвращает ссылку на продукт.
     * Не может быть null.
     *
     * @return ссылка на продукт
     */
    public ProductReferenceMto getReference() {
        return reference;
    }
}
