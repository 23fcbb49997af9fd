/*
 * Handle with a parent CancelHandle and a check for which throwables it handles.
 */
package unnamed;

public interface ExceptionHandler3 extends Handle {
    CancelHandle getParent();

    boolean canHandle(Throwable cause);
}
