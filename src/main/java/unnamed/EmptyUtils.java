/*
 * Stateless holder of a single static method whose body is empty, callable as a no-op.
 */
package unnamed;

public final class EmptyUtils {

    /**
     * Does nothing.
     */
    public static void doNothing() {
    }
}
