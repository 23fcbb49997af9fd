/*
 * Interface with one method that presents a message text.
 */
package unnamed;

/**
 * Shows an error message to the user.
 */
public interface ErrorDisplay {
    void show(String message);
}
