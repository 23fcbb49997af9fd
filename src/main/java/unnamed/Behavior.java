/*
 * Declares no methods; implementing it only marks a type as this kind.
 */
package unnamed;

public interface Behavior {
}
