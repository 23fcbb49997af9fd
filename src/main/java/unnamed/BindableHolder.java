/*
 * An implementation shows the given entity in its views each time bind is called.
 */
package unnamed;

/**
 * A list row that shows one entity.
 */
public interface BindableHolder<T> {

    void bind(T entity);
}
