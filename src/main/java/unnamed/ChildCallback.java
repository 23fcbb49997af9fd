/*
 * Adds no members to BaseCallback; implementing it means implementing BaseCallback alone.
 */
package unnamed;

public interface ChildCallback extends BaseCallback {
}
