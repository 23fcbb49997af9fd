/*
 * Abstract subtype of AbstractNode that declares no members of its own.
 */
package unnamed;

public abstract class AbstractLeaf extends AbstractNode {
}
