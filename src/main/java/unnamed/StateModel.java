/*
 * Marker types only: StateModel and its nested Change declare no members.
 */
package unnamed;

public interface StateModel {
    interface Change {
    }
}
