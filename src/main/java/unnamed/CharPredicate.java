/*
 * A single-method test on one char, usable as a lambda target.
 */
package unnamed;

/**
 * Tells whether a character matches.
 */
public interface CharPredicate {
    boolean matches(char c);
}
