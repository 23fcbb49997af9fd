/*
 * Makes the adapter's header and footer rows span a whole grid row, while each other item takes
 * one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class SpanSizeResolver extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerAdapterBase delegate;

    public SpanSizeResolver(RecyclerAdapterBase recyclerAdapterBase) {
        this.delegate = recyclerAdapterBase;
    }

    @Override
    public final int getSpanSize(int i) {
        RecyclerAdapterBase recyclerAdapterBase = this.delegate;
        // Positions below headers.size() are headers. With 3 grid spans and 2 headers, positions 0
        // and 1 give 3 and position 2 gives 1; any other layout manager gives 1 even for headers.
        if (i < recyclerAdapterBase.headers.size() || recyclerAdapterBase.isFooterPosition(i)) {
            RecyclerView.LayoutManager layoutManager = recyclerAdapterBase.layoutManager;
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).getSpanCount();
            }
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        return 1;
    }
}
