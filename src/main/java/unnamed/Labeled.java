/*
 * Contract for items that expose two string labels, a first and a second.
 */
package unnamed;

public interface Labeled {
    String getFirst();

    String getSecond();
}
