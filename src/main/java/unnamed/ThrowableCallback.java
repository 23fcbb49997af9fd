/*
 * Declares one method for receiving a Throwable reported by an operation.
 */
package unnamed;

public interface ThrowableCallback {
    void onError(Throwable th);
}
