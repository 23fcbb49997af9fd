/*
 * Immutable request that names one loan by its string id, used to ask for that loan's insurance
 * list.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * Запрос на получение списка страховок
 */
public class GetLoanInsuranceListRequest {

    private String loanId;

    public GetLoanInsuranceListRequest(String loanId) {
        this.loanId = loanId;
    }

    public String getLoanId() {
        return loanId;
    }
}
