/*
 * Declares one method that takes an int and returns a boolean.
 */
package unnamed;

public interface SU0 {
    boolean a(int value);
}
