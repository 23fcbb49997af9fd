/*
 * Connects a ProgressBar to the ViewBinder mechanism with Integer as the value type; getValue
 * returns the current progress boxed as an Integer.
 */
package unnamed;

import android.widget.ProgressBar;

/**
 * Reads and writes the value shown by a ProgressBar.
 */
public final class ProgressBarBinder extends ViewBinder {

    public final ProgressBar view;

    public ProgressBarBinder(ProgressBar view) {
        super(Integer.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getProgress();
    }

    /**
     * A value that is not an Integer throws ClassCastException here.
     */
    @Override
    public final void setValue(Object value) {
        // A null value shows no progress.
        view.setProgress(value != null ? (Integer) value : 0);
    }
}
