/*
 * Callback that is handed a request to handle, typed as Object.
 */
package unnamed;

public interface RequestCallback<Request> {
    void handle(Object request);
}
