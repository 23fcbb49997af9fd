/*
 * Callback for string results, with onComplete as a separate end signal.
 */
package unnamed;

public interface ResultCallback {

    void onResult(String result);

    void onComplete();
}
