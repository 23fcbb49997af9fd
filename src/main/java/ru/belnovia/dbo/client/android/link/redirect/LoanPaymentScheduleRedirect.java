package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Loan payment schedule redirect.
 */
public final class LoanPaymentScheduleRedirect implements AuthRequiredRedirectCommand {
    /** Loan Id. */
    private String loanId;

    /**
     * Creates a LoanPaymentScheduleRedirect.
     * @param loanId the loan identifier
     */
    public LoanPaymentScheduleRedirect(final String loanId) {
        // Stored as given, including null.
        this.loanId = loanId;
    }

    /**
     * Get Loan Id.
     * @return Loan id
     */
    public String getLoanId() {
        return this.loanId;
    }
}
