/*
 * Supplies a shape as an Events value through getShape.
 */
package unnamed;

public interface ShapeModelProvider {
    Events getShape();
}
