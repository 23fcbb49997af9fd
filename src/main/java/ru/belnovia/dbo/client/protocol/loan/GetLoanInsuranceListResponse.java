/*
 * Response that wraps the array of insurance entries; the getter returns the stored array itself,
 * not a copy.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * Ответ на запрос страховок
 */
public class GetLoanInsuranceListResponse {

    private InsuranceMto[] insurance;

    public GetLoanInsuranceListResponse(InsuranceMto[] insurance) {
        this.insurance = insurance;
    }

    public InsuranceMto[] getInsurance() {
        return insurance;
    }
}
