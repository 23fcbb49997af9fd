/*
 * A reloadable source that also exposes a module graph node, a vI settings value and a basket
 * annotations holder.
 */
package unnamed;

public interface BasketSource extends ReloadableSource {
    GraphNode getModule();

    vI getSettings();

    AnnotationsHolder getBasket();
}
