package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Provides menu items and handles the items chosen by the user.
 */
public interface MenuProvider {

	/**
	 * Inflates menu items into the given menu.
	 *
	 * @param menu the menu to inflate items into.
	 */
	void onCreateMenu(Menu menu, MenuInflater menuInflater);

	/**
	 * Called before the menu is displayed. Does nothing by default.
	 */
	default void onPrepareMenu(Menu menu) {
	}

	/**
	 * Handles a selected menu item.
	 *
	 * @param menuItem The menu item that was selected.
	 * @return True if this event has been consumed, false if it has not.
	 */
	boolean onMenuItemSelected(MenuItem menuItem);

	/**
	 * Called when the menu is closed. Does nothing by default.
	 *
	 * @param menu The menu that was closed.
	 */
	default void onMenuClosed(Menu menu) {
	}

}
