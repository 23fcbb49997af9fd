/*
 * Request for a loan's payment schedule report, carrying the loan id and the content type the
 * report should be delivered in. Both values are fixed at construction because only getters are
 * declared, and neither is checked for null.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

/**
 * Запрос получения отчёта о графике платежей
 */
public class GetLoanPaymentScheduleReportRequest {

    /**
     * Программно-идентифицируемый кредит
     */
    private String loanId;

    /**
     * Тип вложения отчёта
     */
    private ResourceContentTypeMto contentType;

    public GetLoanPaymentScheduleReportRequest(String loanId, ResourceContentTypeMto contentType) {
        this.loanId = loanId;
        this.contentType = contentType;
    }

    public ResourceContentTypeMto getContentType() {
        return contentType;
    }

    public String getLoanId() {
        return loanId;
    }
}
