/*
 * A method-free interface that serves only as a type.
 */
package unnamed;

public interface ChatLifecycleListener {
}
