package ru.belnovia.dbo.client.protocol.product;

/**
 * Результат запроса на получение списка акций.
 */
public class GetPromotionListResponse {
    /**
     * Defaults to empty, so getPromotions is non-null unless null is passed to the constructor.
     */
    private PromotionMto[] promotions = new PromotionMto[0];

    public GetPromotionListResponse() {
    }

    /**
     * Возвращает список акций. Если нет акций, возвращает пустой массив. Не может быть null.
     *
     * @return список акций
     */
    public PromotionMto[] getPromotions() {
        return promotions;
    }

    public GetPromotionListResponse(PromotionMto[] promotions) {
        this.promotions = promotions;
    }
}
