package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Card details redirect.
 */
public final class CardDetailsRedirect implements AuthRequiredRedirectCommand {

    /** Card identifier. */
    private String cardId;

    /**
     * Creates a CardDetailsRedirect.
     * @param cardId the card identifier
     */
    public CardDetailsRedirect(final String cardId) {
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
