/*
 * resolve adds nothing of its own: the URL it returns is exactly what the expander's expand gives
 * for the input.
 */
package unnamed;

/**
 * Turns the URL of a link in an HTML text into the URL to open, filling in its templates.
 */
public final class LinkResolver {

    public final UrlExpander expander;

    public LinkResolver(UrlExpander expander) {
        this.expander = expander;
    }

    public String resolve(String url) {
        return expander.expand(url);
    }
}
