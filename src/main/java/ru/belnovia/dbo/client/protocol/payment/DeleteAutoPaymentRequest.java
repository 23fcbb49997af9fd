package ru.belnovia.dbo.client.protocol.payment;

/**
 * Запрос на удаление заданного автоматического платежа.
 */
public class DeleteAutoPaymentRequest {

    /** Идентификатор автоматического платежа. */
    private String autoPaymentId;

    /**
     * Создает запрос по идентификатору автоматического платежа.
     */
    public DeleteAutoPaymentRequest(String autoPaymentId) {
        // The identifier is stored without checks; it is the only data this request carries.
        this.autoPaymentId = autoPaymentId;
    }

    public String getAutoPaymentId() {
        return autoPaymentId;
    }
}
