package ru.belnovia.dbo.client.protocol.payment;

/**
 * Ответ на запрос на получение списка автоматических платежей.
 */
public class GetAutoPaymentListResponse {

    /** Список искомых автоматических платежей. */
    private AutoPaymentMto[] autoPayments;

    /**
     * The array is stored as given with no empty default, so the getter returns exactly what was
     * passed, null included.
     */
    public GetAutoPaymentListResponse(AutoPaymentMto[] autoPayments) {
        this.autoPayments = autoPayments;
    }

    public AutoPaymentMto[] getAutoPayments() {
        return autoPayments;
    }
}
