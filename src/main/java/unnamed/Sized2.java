/*
 * Interface with a single size method that reports a count as an int.
 */
package unnamed;

public interface Sized2 {
    int size();
}
