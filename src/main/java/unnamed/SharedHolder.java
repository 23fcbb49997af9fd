/*
 * Holds one process-wide SharedState reference, volatile so writes from one thread are seen by
 * later reads from others.
 */
package unnamed;

public final class SharedHolder {
    public static volatile SharedState sharedState;
}
