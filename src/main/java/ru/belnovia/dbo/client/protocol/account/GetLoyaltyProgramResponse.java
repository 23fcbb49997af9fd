/*
 * Wraps one LoyaltyProgramMto given to the constructor; with no setter, it stays fixed afterwards.
 */
package ru.belnovia.dbo.client.protocol.account;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

public class GetLoyaltyProgramResponse {

    private LoyaltyProgramMto loyaltyProgram;

    public GetLoyaltyProgramResponse(LoyaltyProgramMto loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public LoyaltyProgramMto getLoyaltyProgram() {
        return loyaltyProgram;
    }
}
