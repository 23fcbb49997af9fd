package ru.belnovia.dbo.client.protocol.product;

/**
 * Результат запроса на получение списка заявок на открытие продукта.
 */
public class GetProductOrderListResponse {
    /**
     * Defaults to empty, keeping getProductOrders non-null when the no-argument constructor is
     * used.
     */
    private ProductOrderMto[] productOrders = new ProductOrderMto[0];

    public GetProductOrderListResponse() {
    }

    /**
     * Возвращает список заявок на открытие продукта.
     * Если нет заявок, возвращает пустой массив. Не может быть null.
     *
     * @return список заявок
     */
    public ProductOrderMto[] getProductOrders() {
        return productOrders;
    }

    /**
     * Stores the array as given.
     */
    public GetProductOrderListResponse(ProductOrderMto[] productOrders) {
        this.productOrders = productOrders;
    }
}
