package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Card statement redirect
 */
public final class CardStatementRedirect implements AuthRequiredRedirectCommand {

    /** Card identifier. */
    private String cardId;

    /**
     * Creates a CardStatementRedirect
     * @param cardId the card identifier
     */
    public CardStatementRedirect(final String cardId) {
        // Stored as given, including null.
        this.cardId = cardId;
    }

    /**
     *
     * @return Card identifier
     */
    public String getCardId() {
        return this.cardId;
    }
}
