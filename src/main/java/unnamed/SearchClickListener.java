/*
 * Wraps a click listener for a SearchView: each click runs the wrapped listener first and then,
 * when clearOnClick is set, sets the view's search key to null.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.SearchView;

//-----------------------------------------------------------------------------------------------------------------------

public final class SearchClickListener implements View.OnClickListener
{

    // - ПОСТОЯННЫЕ -

    public final View.OnClickListener listener;

    public final SearchView searchView;

    public final Boolean clearOnClick;

    // - КОНСТРУКТОРЫ -

    public SearchClickListener( SearchView searchView, View.OnClickListener listener, Boolean clear )
    {
        this.searchView = searchView;
        this.listener = listener;
        this.clearOnClick = clear;
    }

    // - МЕТОДЫ -

    @Override
    public void onClick( final View view )
    {
        int forberidedState = SearchView.DEFAULT_FLAG;
        // The wrapped listener runs before clearing, so it still sees the current search key.
        listener.onClick( view );
        // clearOnClick is unboxed here, so it must be non-null.
        if( clearOnClick )
        {
            this.searchView.searchKeyHolder.setValue( null );
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------

}
