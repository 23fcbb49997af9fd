/*
 * Pairs one progress view with a public list of send listeners. setProgressVisible shows or hides
 * the view. addBlockedForm and removeBlockedForm edit the tasks list, which callers can read
 * directly.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Shows and hides the progress view of a panel and keeps the send listeners that its cancel button
 * cancels.
 */
public final class ProgressController {
    public final View progressView;
    public final ArrayList<SendListener<?, ?>> tasks = new ArrayList<>();

    public ProgressController(View progressView) {
        this.progressView = progressView;
    }

    public final void setProgressVisible(boolean visible) {
        ViewUtils.setVisibleOrGone(visible, progressView);
    }

    /**
     * The progress view counts as shown only once it is added to the panel and not hidden.
     */
    public final boolean isProgressShown() {
        return progressView.getParent() != null && progressView.getVisibility() == View.VISIBLE;
    }

    public final void addBlockedForm(SendListener<?, ?> task) {
        tasks.add(task);
    }

    public final void removeBlockedForm(SendListener<?, ?> task) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice is still
        // listed once after one removal; removing an absent listener does nothing.
        tasks.remove(task);
    }
}
