/*
 * Supplies a listener method's return value, computed from the call's arguments.
 */
package unnamed;

/**
 * The answer registered for a listener method: it is returned in place of calling the method.
 */
public interface StubAnswer {
    Object answer(Object[] args);
}
