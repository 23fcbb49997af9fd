package ru.belnovia.dbo.client.android.link.redirect;

import unnamed.Redirect;

/**
 * Redirect to an external link
 */
public class ExternalLinkRedirect implements Redirect {

    /** External link URL. */
    private String url;

    /**
     * Creates an ExternalLinkRedirect.
     * @param url URL to open
     */
    public ExternalLinkRedirect(final String url) {
        // Plain Redirect: the URL can be opened without logging in; it is not validated here.
        this.url = url;
    }

    /**
     * Get URL
     * @return external link URL
     */
    public String getUrl() {
        return this.url;
    }
}
