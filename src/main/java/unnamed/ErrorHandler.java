/*
 * Callback that receives a Throwable passed in by the code holding it.
 */
package unnamed;

public interface ErrorHandler {
    void onError(Throwable error);
}
