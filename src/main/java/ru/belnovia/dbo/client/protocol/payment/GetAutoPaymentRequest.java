package ru.belnovia.dbo.client.protocol.payment;

/**
 * Запрос на получение информации о заданном автоматическом платеже.
 */
public class GetAutoPaymentRequest {

    /** Идентификатор автоматического платежа. */
    private String autoPaymentId;

    /**
     * Создание запроса по идентификатору автоматического платежа.
     */
    public GetAutoPaymentRequest(String autoPaymentId) {
        // The identifier is stored without checks and is the only data this request carries.
        this.autoPaymentId = autoPaymentId;
    }

    public String getAutoPaymentId() {
        return autoPaymentId;
    }
}
