/*
 * Filters search suggestions for the adapter held in the adapter field, which must be a
 * SuggestionListAdapter. Filter calls performFiltering on a worker thread: it queries suggestions
 * for the typed text and returns the cursor with its count. publishResults runs on the UI thread
 * and hands a new cursor to the adapter. Result cursors are turned back into text by the adapter.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public Client adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        return ((SuggestionListAdapter) adapter).convertToString(cursor);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        SuggestionListAdapter suggestions = (SuggestionListAdapter) adapter;
        String query;
        // A null constraint is queried as an empty string.
        if (constraint == null) {
            query = "";
        } else {
            query = constraint.toString();
        }

        View searchView = suggestions.searchView;
        Cursor cursor;
        // Only query while the search view is actually shown
        if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestions.querySuggestions(suggestions.searchable, query);
                if (cursor != null) {
                    cursor.getCount();
                } else {
                    cursor = null;
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated as no results, so filtering does not
                // break.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }

        FilterResults results = new FilterResults();
        // A hidden view or a failed query yields a count of 0 and null values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Client client = this.adapter;
        Cursor oldCursor = ((CursorListAdapter) client).cursor;
        Object values = results.values;
        // Null results keep the current cursor, and the same cursor is never set again. For
        // example, a filter run while the view is hidden leaves the shown suggestions unchanged.
        if (values != null && values != oldCursor) {
            Cursor cursor = (Cursor) values;
            ((SuggestionListAdapter) client).changeCursor(cursor);
        }

    }

    /**
     * Marker type for the adapter reference; the code casts it to the concrete adapter classes it
     * needs.
     */
    public interface Client {
    }
}
