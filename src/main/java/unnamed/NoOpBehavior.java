/*
 * Implements Behavior without adding any members of its own.
 */
package unnamed;

public final class NoOpBehavior implements Behavior {
}
