/*
 * Carries the failure's message and its underlying cause through the AppException base.
 */
package unnamed;

/**
 * The data asked of the server could not be loaded.
 */
public final class ModelLoadException extends AppException {

    public ModelLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
