/*
 * Declares no members; implementing it only gives a type this name.
 */
package unnamed;

public interface TimeRange {
}
