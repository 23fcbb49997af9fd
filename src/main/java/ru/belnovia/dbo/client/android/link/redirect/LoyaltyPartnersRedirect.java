package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Редирект на список партнёров лояльности внутри категории.
 */
public final class LoyaltyPartnersRedirect implements AuthRequiredRedirectCommand {

    /** ID категории партнёров лояльности. */
    private String categoryId;

    /**
     * New instance.
     *
     * @param categoryId ID категории партнёров лояльности
     */
    public LoyaltyPartnersRedirect(final String categoryId) {
        // Stored as given, including null; selects which category's partners are listed.
        this.categoryId = categoryId;
    }

    /**
     * Get the loyalty partner category Id
     * @return loyalty partner category Id
     */
    public String getCategoryId() {
        return this.categoryId;
    }
}
