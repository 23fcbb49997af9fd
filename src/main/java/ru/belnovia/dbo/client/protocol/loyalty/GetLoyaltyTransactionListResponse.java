/*
 * Response holding the matching loyalty transactions in an array that the getter returns directly,
 * without copying.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

public class GetLoyaltyTransactionListResponse {

    private LoyaltyTransactionMto[] transactions;

    public GetLoyaltyTransactionListResponse(LoyaltyTransactionMto[] transactions) {
        this.transactions = transactions;
    }

    public LoyaltyTransactionMto[] getTransactions() {
        return transactions;
    }
}
