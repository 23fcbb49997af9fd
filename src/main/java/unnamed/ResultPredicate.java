/*
 * Returns Object rather than boolean, so callers must check the returned type.
 */
package unnamed;

/**
 * Test of a value that answers with an object (a Boolean for a plain yes/no).
 */
public interface ResultPredicate {

    Object test(Object obj);
}
