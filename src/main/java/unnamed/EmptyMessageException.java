/*
 * Checked exception whose detail message, when one is given, must not be empty.
 */
package unnamed;

public final class EmptyMessageException extends Exception {
    public EmptyMessageException() {
    }

    public EmptyMessageException(String message) {
        super(Checks.checkNotEmpty(message, "Detail message must not be empty"));
    }
}
