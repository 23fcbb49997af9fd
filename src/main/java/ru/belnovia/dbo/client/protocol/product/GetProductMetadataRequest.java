package ru.belnovia.dbo.client.protocol.product;

/**
 * Запрос на получение метаданных продукта с заданным идентификатором.
 */
public class GetProductMetadataRequest {
    /**
     * Reference to the product whose metadata is requested.
     */
    private ProductReferenceMto reference;

    public GetProductMetadataRequest(ProductReferenceMto reference) {
        this.reference = reference;
    }

    /**
     * Ссылка на продукт.
     *
     * @return ссылка на продукт
     */
    public ProductReferenceMto getReference() {
        return reference;
    }
}
