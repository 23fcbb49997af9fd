/*
 * Click listener bound to one fixed list position. Each click calls dispatchItemClick on the
 * captured CustomListView with that position, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;

public final class ListItemClickListener implements View.OnClickListener {
    public final CustomListView listView;
    public final int position;

    /**
     * Create new insatnce.
     *
     * @param listView - list view.
     * @param position list position.
     */
    public ListItemClickListener(CustomListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listView.dispatchItemClick(position);
    }
}
