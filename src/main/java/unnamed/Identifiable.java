/*
 * Contract for objects that expose a text label and an integer count.
 */
package unnamed;

public interface Identifiable {
    String getLabel();

    int getCount();
}
