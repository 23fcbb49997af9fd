/*
 * A single refresh method that callers invoke to reload shown data.
 */
package unnamed;

/**
 * A part of a screen that reloads what it shows on request.
 */
public interface Component {
    void refresh();
}
