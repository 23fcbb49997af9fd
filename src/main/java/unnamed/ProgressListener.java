/*
 * A single callback that receives a boolean visibility flag.
 */
package unnamed;

/**
 * Hears the soft keyboard of a main activity open (true) and close (false); the activity hides its
 * tab bar while the keyboard is open.
 */
public interface ProgressListener {

    void setProgressVisible(boolean visible);
}
