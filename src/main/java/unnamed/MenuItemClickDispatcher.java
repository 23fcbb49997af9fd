/*
 * Routes popup menu clicks to per-item listeners stored by item id; an id without a listener
 * reports the click as not handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.HashMap;

public final class MenuItemClickDispatcher implements PopupMenu.OnMenuItemClickListener {
    public final HashMap listeners = new HashMap();

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        HashMap listeners = this.listeners;
        int itemId = item.getItemId();
        boolean handled;
        // The int id is boxed to an Integer for the lookup, so keys must be Integer values to
        // match.
        if (listeners.containsKey(itemId)) {
            PopupMenu.OnMenuItemClickListener listener = (PopupMenu.OnMenuItemClickListener) this.listeners.get(item.getItemId());
            handled = listener.onMenuItemClick(item);
        } else {
            handled = false;
        }

        return handled;
    }
}
