package ru.belnovia.dbo.client.android.link.redirect;

import unnamed.Redirect;

/**
 * Redirect for the promotions screen.
 */
public final class PromotionRedirect implements Redirect {

    /** Promotion Id. */
    private final String promotionId;

    /**
     * Constructor.
     * @param promotionId promotion ID to show
     */
    public PromotionRedirect(final String promotionId) {
        // Plain Redirect, so a promotion can be shown without logging in.
        this.promotionId = promotionId;
    }

    /**
     * Get Promotion Id.
     *
     * @return the promotion Id
     */
    public String getPromotionId() {
        return this.promotionId;
    }
}
