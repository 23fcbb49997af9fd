/*
 * Before a property is used, its context object is given through setContext.
 */
package unnamed;

/**
 * A property read from and written to a context object that is set before use.
 */
public interface ContextProperty<B, T> extends ResponseType<T> {

    void setContext(B context);
}
