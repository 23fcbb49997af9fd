/*
 * Pairs a title with an Action and exposes them through TitledItem, with getEntry returning the
 * action.
 */
package unnamed;

import com.welrotec.android.support.proguard.KeepMember;
import com.google.common.base.Preconditions;

public final class TitledAction implements TitledItem {

    @KeepMember
    private final CharSequence title;

    @KeepMember
    private final Action action;

    public TitledAction(Action action, String title) {
        // Both arguments are checked before assignment, so a null fails in the constructor rather
        // than later in a getter.
        Preconditions.checkNotNull(title, "Title must be not null!");
        Preconditions.checkNotNull(action, "Action must be not null!");

        this.title = title;
        this.action = action;
    }

    @Override
    public Action getEntry() {
        return action;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
}
