package ru.belnovia.dbo.client.protocol.product;

/**
 * Запрос на получение списка заявок на открытие продукта.
 */
public class GetProductOrderListRequest {
    /**
     * Carries no fields; the request itself selects the order list.
     */
    public GetProductOrderListRequest() {
    }
}
