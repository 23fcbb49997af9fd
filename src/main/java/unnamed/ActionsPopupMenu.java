package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.common.base.Preconditions;

/**
 * Popup menu
 * Container for user's popup menu actions.
 * <p/>
 * Provides ability to add popup menu items, title of an item defines by the resId and no-arg action delegate.
 */
public final class ActionsPopupMenu {
    public final Context context;
    /**
     * Holds TitledAction entries in insertion order; show reads them back as TitledItem.
     */
    public final ArrayList actions = new ArrayList();

    /**
     * @param context base context
     */
    public ActionsPopupMenu(Context context) {
        Preconditions.checkNotNull(context, "Context context must be not null");
        this.context = context;
    }

    /**
     * Add an action with specified title
     *
     * @param action   action's runnable delegate
     * @param titleRes  resource identifier of the title string
     */
    public final void addAction(Action action, int titleRes) {
        // The title is resolved when the action is added, so titleRes must be a valid string
        // resource at that time.
        String title = context.getString(titleRes);
        this.actions.add(new TitledAction(action, title));
    }

    /**
     * Show the popup menu
     *
     * @param anchor anchor point
     */
    public final void show(View anchor) {
        PopupMenu popup = new PopupMenu(this.context, anchor);

        Iterator iterator = this.actions.iterator();
        while (iterator.hasNext()) {
            TitledItem action = (TitledItem) iterator.next();
            // All items share group, id and order 0, so they appear in the order the actions were
            // added.
            MenuItem item = popup.getMenu().add(0, 0, 0, action.getTitle());
            Action entry = action.getEntry();
            // Plain actions are always visible. Action2 entries are checked when the menu is
            // shown, not when they are added.
            boolean isVisible = true;
            if (entry instanceof Action2) {
                isVisible = ((Action2) entry).isAvailable();
            }
            item.setVisible(isVisible);
            item.setOnMenuItemClickListener(new ActionClickListener(action.getEntry()));
        }

        popup.show();

        // The anchor is marked selected after the popup is requested.
        anchor.setSelected(true);
    }

    public static final class ActionClickListener implements MenuItem.OnMenuItemClickListener {
        public final Action action;

        public ActionClickListener(Action action) {
            Preconditions.checkNotNull(action, "Action delegate must be not null!");
            this.action = action;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            action.execute();
            // Returning true marks the click as handled by this listener.
            return true;
        }
    }

}
