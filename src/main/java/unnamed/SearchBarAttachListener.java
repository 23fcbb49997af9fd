/*
 * Registers a touch exploration listener on the search bar while the view is attached to a window,
 * and asks for its removal on detach. Both callbacks wrap the same searchBar.v0 value in a newly
 * created wrapper.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchBar;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {

    public final SearchBar searchBar;

    public SearchBarAttachListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        searchBar.u0.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.v0));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        searchBar.u0.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.v0));
    }
}
