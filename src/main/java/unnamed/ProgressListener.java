package unnamed;

/**
 * Shows or hides the progress of a main activity.
 */
public interface ProgressListener {

    void setProgressVisible(boolean visible);
}
