/*
 * Generic interface whose next yields an E and whose a takes an HH completion.
 */
package unnamed;

public interface Jm<E> {
    Object a(HH completion);

    E next();
}
