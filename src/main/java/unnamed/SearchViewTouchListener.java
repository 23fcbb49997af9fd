/*
 * Touch listener for a SearchView that may run f() on touch and always lets the touch continue to
 * other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final SearchView searchView;

    public SearchViewTouchListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = SearchView.O;
        SearchView searchView = this.searchView;
        // f() runs only when g() returns true; both paths return false, so the touch is never
        // consumed.
        if (searchView.g()) {
            searchView.f();
            return false;
        }
        return false;
    }
}
