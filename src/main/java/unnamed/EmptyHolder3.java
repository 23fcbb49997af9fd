/*
 * Declares a final class with no fields or methods, so it holds no state and has no behavior.
 */
package unnamed;

public final class EmptyHolder3 {
}
