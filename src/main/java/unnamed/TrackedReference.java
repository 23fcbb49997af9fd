/*
 * A member-free interface; implementing it adds only this type.
 */
package unnamed;

public interface TrackedReference {
}
