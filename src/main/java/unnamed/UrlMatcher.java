/*
 * Gets the URL as a plain string and answers only yes or no.
 */
package unnamed;

/**
 * Decides whether a link's URL is one that a LinkAction handles.
 */
public interface UrlMatcher {

    boolean matches(String url);
}
