/*
 * Subclass of KeyStoreException2 that only passes a cause to the parent constructor.
 */
package unnamed;

public final class ExceptionWrapper extends KeyStoreException2 {

    public ExceptionWrapper(final Throwable cause) {
        super(cause);
    }
}
