/*
 * Immutable flag telling whether a card's loyalty program is enabled; the final field is set once.
 */
package ru.belnovia.dbo.client.protocol.card;

public class CardLoyaltyProgramMto {
    private final boolean enabled;

    public CardLoyaltyProgramMto(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
