package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for the {@code recipients} screen.
 */
public final class RecipientRedirect implements AuthRequiredRedirectCommand {

    /** Category id of recipients. */
    private final String categoryId;

    /**
     * Constructor.
     * @param categoryId category id of recipients
     */
    public RecipientRedirect(final String categoryId) {
        // Stored as given, including null.
        this.categoryId = categoryId;
    }

    /**
     * Get id category of recipients.
     * @return id category
     */
    public String getCategoryId() {
        return this.categoryId;
    }

}
