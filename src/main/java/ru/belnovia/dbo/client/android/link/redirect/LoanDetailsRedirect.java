package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Loan details redirect.
 */
public final class LoanDetailsRedirect implements AuthRequiredRedirectCommand {

    /** Loan Id. */
    private String loanId;

    /**
     * Creates a LoanDetailsRedirect.
     * @param loanId the loan identifier
     */
    public LoanDetailsRedirect(final String loanId) {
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
