/*
 * Reports a start, a typed success result, or a failure type with its data.
 */
package unnamed;

/**
 * Receives the outcome of a fingerprint authentication.
 */
public interface ResultListener<T> {
    void onSuccess(T result);

    void onError(AuthResultType resultType, AuthResultData resultData);

    void onStarted();
}
