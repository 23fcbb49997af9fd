package unnamed;

import android.widget.ListView;

public interface ListPopup
{
	/**
	 * Displays the popup. dismiss hides it again.
	 */
	void show();

	/**
	 * @return true if the popup is currently showing, false otherwise.
	 */
	boolean isShowing();

	/**
	 * Dismisses the popup.
	 */
	void dismiss();

	/**
	 * @return the {@link android.widget.ListView} of this popup.
	 */
	ListView getListView();
}
