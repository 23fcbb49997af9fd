/*
 * Declares a shared EMPTY instance, an anonymous implementation with no members.
 */
package unnamed;

public interface EmptyMarker3 {

    EmptyMarker3 EMPTY = new EmptyMarker3() {};

}
