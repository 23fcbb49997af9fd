/*
 * Relays a long click on one CustomListView row to the list's item long-click listener, passing
 * the row position fixed at construction and the adapter item at that position.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {


    public final CustomListView listView;
    public final int position;

    public ItemLongClickListener(CustomListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        CustomListView listView = this.listView;
        CustomListView.ItemLongClickListener longClickListener = listView.itemLongClickListener;
        int position = this.position;

        if (longClickListener != null) {
            final CustomListView.BaseListAdapter adapter = listView.adapter;
            final Object item = adapter.getItem(position);
            return longClickListener.onLongClick(position, item);
        }

        // With no listener set on the list, the long click is reported as not consumed.
        return false;
    }
}
