/*
 * Empty generic marker interface with an equally empty nested generic interface; neither declares
 * members.
 */
package unnamed;

public interface ContainerType<T> {

    interface Nested<T> {
    }
}
