/*
 * Adds onCancel next to the callbacks inherited from ResultListener.
 */
package unnamed;

/**
 * Result listener that is also told when the user cancels the scan.
 */
public interface CancellableResultListener<T> extends ResultListener<T> {
    void onCancel();
}
