/*
 * Action that clears the selection in a sectioned list adapter and then makes the RecyclerView's
 * current adapter rebind all of its rows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Применяет изменения в адаптере списка и уведомляет адаптер RecyclerView об изменении данных.
 */
public final class AdapterRefresher implements Action {

    public final RecyclerView recyclerView;

    public final SectionedListAdapter<?, ?> adapter;

    public AdapterRefresher(RecyclerView recyclerView, SectionedListAdapter<?, ?> listAdapter) {
        Intrinsics.checkNotNullParameter(listAdapter, "checkableListAdapter");
        this.recyclerView = recyclerView;
        adapter = listAdapter;
    }

    @Override
    public final void execute() {
        // Selection is cleared first so the full rebind that follows draws the cleared state.
        adapter.deselectAll();
        RecyclerView.Adapter rAdapter = this.recyclerView.getAdapter();
        // getAdapter returns null when no adapter is attached, and then only the selection is
        // cleared.
        if (rAdapter != null) {
            rAdapter.notifyDataSetChanged();
        }
    }

}
