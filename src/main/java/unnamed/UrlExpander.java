/*
 * Returns the expanded link; how placeholders are filled is up to each implementation.
 */
package unnamed;

/**
 * Turns a link as written into the link to open, e.g. by filling in its placeholders.
 */
public interface UrlExpander {
    String expand(String url);
}
