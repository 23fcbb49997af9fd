package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for performing operations with the Fast Payment System.
 */
public class SpbOperationRedirect implements AuthRequiredRedirectCommand {

    /** URL */
    private String url;

    /**
     * New Instance.
     *
     * @param url URL containing SPB params
     */
    public SpbOperationRedirect(final String url) {
        // The URL is stored unparsed; its parameters are read elsewhere.
        this.url = url;
    }

    /**
     * Get URL.
     * @return URL
     */
    public String getUrl() {
        return this.url;
    }
}
