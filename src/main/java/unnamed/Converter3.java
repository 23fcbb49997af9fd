/*
 * A generic interface with type parameters F and T that declares no methods of its own.
 */
package unnamed;

public interface Converter3<F, T> {
}
