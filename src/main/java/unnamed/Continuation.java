/*
 * Declares a resumable callback that exposes its CoroutineContext and accepts an untyped result.
 */
package unnamed;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
