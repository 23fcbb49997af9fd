/*
 * Loan state: fully repaid, still being repaid, or past due.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * Погашен/непогашен/просрочен
 */
public enum LoanStatusMto {
    REPAID,
    NOT_REPAID,
    OVERDUE
}
