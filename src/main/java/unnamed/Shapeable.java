/*
 * Accepts a ShapeAppearance model through setShapeAppearanceModel.
 */
package unnamed;

public interface Shapeable {

    void setShapeAppearanceModel(ShapeAppearance model);
}
