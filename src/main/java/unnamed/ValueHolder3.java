/*
 * BaseHolder subtype that adds one accessor, getValue, which returns an Object.
 */
package unnamed;

public interface ValueHolder3 extends BaseHolder {
    Object getValue();
}
