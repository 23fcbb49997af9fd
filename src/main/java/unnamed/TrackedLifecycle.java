/*
 * Marker interface that extends TypeNode and adds no members.
 */
package unnamed;

public interface TrackedLifecycle extends TypeNode {
}
