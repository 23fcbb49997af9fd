/*
 * One-method interface, usable as a lambda: a string goes in and a Redirect comes out.
 */
package unnamed;

/**
 * Turns a link into the redirect it stands for, or null when the link is not the app's.
 */
public interface StringKeyProvider {
    Redirect create(String key);
}
