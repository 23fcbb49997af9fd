package ru.belnovia.dbo.client.protocol.product;

/**
 * Запрос итоговых данных по продуктам клиента.
 */
public class GetProductTotalsRequest {
    /**
     * Carries no fields.
     */
    public GetProductTotalsRequest() {
    }
}
