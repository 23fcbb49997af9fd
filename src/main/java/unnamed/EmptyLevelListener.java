/*
 * Level listener that ignores every level change it receives.
 */
package unnamed;

import com.welrotec.android.Level;

public final class EmptyLevelListener implements LevelCallback, LevelListener {
    @Override
    public final void onLevelChanged(Level level) {
    }
}
