/*
 * A marker interface with no members, holding a nested Key interface that is equally empty.
 */
package unnamed;

public interface ModelSpec {
    interface Key {
    }
}
