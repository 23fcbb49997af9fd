/*
 * Callback that receives the result of a successful operation.
 */
package unnamed;

public interface Ja0<TResult> {
    void onSuccess(TResult tResult);
}
