package ru.belnovia.dbo.client.protocol.product;


/**
 * Запрос на получение информации об акции по идентификатору.
 */
public class GetPromotionRequest {
    private String promotionId;

    /**
     * Leaves promotionId null, despite its documented non-null rule.
     */
    public GetPromotionRequest() {
    }

    /**
     * Идентификатор акции. Не может быть null.
     * @return идентификатор акции
     */
    public String getPromotionId() {
        return promotionId;
    }

    @Override
    public String toString() {
        // A null id prints as 'null'.
        return "GetPromotionRequest{promotionId='" + promotionId + "'}";
    }

    public GetPromotionRequest(String promotionId) {
        this.promotionId = promotionId;
    }
}
