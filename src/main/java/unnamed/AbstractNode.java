/*
 * Empty abstract base type with no members, so subclasses supply all of its behavior.
 */
package unnamed;

public abstract class AbstractNode {
}
