/*
 * Forwards a list item click to the search value activity by passing only the clicked position to
 * its static returnSelection. The row view and the item id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ru.belnovia.dbo.client.android.ui.operation.combobox.DynamicSearchValueListActivity;

/**
 * Listener for click event.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final DynamicSearchValueListActivity activity;

    public ItemClickListener(DynamicSearchValueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        DynamicSearchValueListActivity.returnSelection(activity, position);
    }
}
