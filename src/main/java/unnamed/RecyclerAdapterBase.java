/*
 * Base adapter that records the list's layout manager when it is attached. Subclasses report
 * footer positions and can keep header entries in the shared list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with header rows before its items and footer rows after them; it keeps the layout
 * manager of the list it is attached to.
 */
public abstract class RecyclerAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Object> headers = new ArrayList<>();

    public RecyclerView.LayoutManager layoutManager;

    public abstract boolean isFooterPosition(int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read at attach time, so one set on the list later is not seen, and
        // the field stays null before attachment.
        this.layoutManager = recyclerView.getLayoutManager();
    }
}
