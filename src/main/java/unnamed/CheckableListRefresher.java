/*
 * Selects every item of a sectioned list adapter, then tells whatever adapter the RecyclerView
 * currently holds to redraw everything.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableListRefresher implements Action {

    public final RecyclerView recyclerView;
    public final SectionedListAdapter<?, ?> adapter;

    public CheckableListRefresher(RecyclerView recyclerView, SectionedListAdapter<?, ?> checkableListAdapter) {
        this.recyclerView = recyclerView;
        this.adapter = checkableListAdapter;
    }

    @Override
    public void execute() {
        this.adapter.selectAll();
        // The view's attached adapter may be null or differ from the one selected; only a non-null
        // one is notified.
        RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
