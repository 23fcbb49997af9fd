/*
 * Declares the single accessor through which an implementer exposes its GraphNode.
 */
package unnamed;

public interface GraphNodeProvider {
    GraphNode getNode();
}
