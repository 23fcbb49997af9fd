/*
 * Base RecyclerView adapter that shows or hides an optional empty view by item count. An observer
 * registered in the instance initializer updates the empty view after full changes, inserts and
 * removes, so subclasses that notify precisely keep it in step. Range changes and moves are not
 * observed, since they leave the count unchanged.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that can tell whether it has rows to show.
 */
public abstract class EmptyViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The view shown in place of the rows while there are none; null when the list has none.
     */
    public View emptyView;

    {
        // Rows changed through the notify calls alone (a page applied in place) still move the
        // empty view.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Redraws every row after the items changed.
     */
    public void refresh() {
        notifyDataSetChanged();
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        // Setting the view does not update its visibility; call updateEmptyView or refresh
        // afterwards.
        this.emptyView = emptyView;
    }

    /**
     * Shows the empty view while there are no rows and hides it otherwise.
     */
    public void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
