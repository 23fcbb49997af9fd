/*
 * Final class with no members, so it holds no state of its own.
 */
package unnamed;

public final class SharedState {
}
