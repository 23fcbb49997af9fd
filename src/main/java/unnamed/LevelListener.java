/*
 * Implementers receive the new Level object in onLevelChanged.
 */
package unnamed;

import com.welrotec.android.Level;

/**
 * Told when the logging level changes.
 */
public interface LevelListener {
    void onLevelChanged(Level level);
}
