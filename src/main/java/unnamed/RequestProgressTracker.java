/*
 * Tracks pending send listeners and mirrors them onto an optional progress panel. add registers
 * the listener with the panel and shows it; remove unregisters it and hides the panel once the
 * list is empty.
 */
package unnamed;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;

/**
 * The requests of a view model still running, and the progress panel of the screen attached to it:
 * the panel shows while one runs and hides when the last one ends.
 */
public final class RequestProgressTracker {

    public ProgressPanel progressPanel;

    /**
     * Duplicates are kept and remove drops only one, so a listener added twice is still pending
     * after one remove.
     */
    public final ArrayList<SendListener> callbacks = new ArrayList<>();

    public final boolean hasPending() {
        return !callbacks.isEmpty();
    }

    public final void add(SendListener<?, ?> callback) {
        callbacks.add(callback);
        ProgressPanel progressPanel = this.progressPanel;
        // With no panel attached, the listener is only recorded here.
        if (progressPanel != null) {
            progressPanel.addListener(callback);
            progressPanel.show();
        }
    }

    public final void remove(SendListener<?, ?> callback) {
        callbacks.remove(callback);
        ProgressPanel progressPanel = this.progressPanel;
        if (progressPanel != null) {
            progressPanel.removeListener(callback);
            if (!hasPending()) {
                progressPanel.hide();
            }
        }
    }
}
