/*
 * Boolean condition evaluated on demand through its one method, check.
 */
package unnamed;

public interface StateCheck {
    boolean check();
}
