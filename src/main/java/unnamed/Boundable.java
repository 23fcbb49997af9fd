/*
 * Exposes bounds as a ChildCallback; no member uses the type parameter T.
 */
package unnamed;

public interface Boundable<T> {
    public abstract ChildCallback getBounds();
}
