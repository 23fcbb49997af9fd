package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.SearchView;

/**
 * Реализация слушателя, предназначенного для обработки нажатия на кнопку поиска на
 * клавиатуре.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	public final SearchView searchView;

	public final View.OnClickListener searchClickListener;

	/**
	 * Конструктор.
	 * 
	 * @param searchView Поле поиска.
	 * @param searchClickListener Слушатель, вызываемый при запуске поиска.
	 */
	public SearchEditorActionListener(final SearchView searchView,
			final View.OnClickListener searchClickListener) {
		this.searchView = searchView;
		this.searchClickListener = searchClickListener;
	}

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		boolean consumed = false;

		// Only the keyboard's search action is consumed; any other action returns false so the
		// view handles it by default.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// The search listener runs before the keyboard is hidden and receives the text view,
			// not the search view.
			searchClickListener.onClick(v);
			searchView.hideKeyboard();
			consumed = true;
		}

		return consumed;
	}
}
