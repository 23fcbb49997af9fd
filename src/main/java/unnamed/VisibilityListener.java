/*
 * Callback pair notified when something is hidden or shown.
 */
package unnamed;

public interface VisibilityListener {
    void onHide();

    void onShow();
}
