/*
 * Pages a list on top of a ListBackedAdapter: a trailing LoadingItem row is drawn by a
 * FooterHolder, and binding that footer asks loader for the next page as (offset, pageSize).
 * submitItems appends a delivered page to State.items, gives the rows to the wrapped adapter and
 * resubmits them, keeping the footer only after a full page. showError, clear, init and the retry
 * button rebuild the rows through buildItems. State.loading is set when a request goes out and
 * cleared by submitItems, showError or clear, so repeated footer binds send one request at a time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.android.support.ui.ProgressPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LoadMoreAdapter<Entity, VH extends RecyclerView.ViewHolder & BindableHolder<Entity>> extends ListAdapter2<Entity, VH> {
    public final ListBackedAdapter<Entity, VH> adapter;
    public Comparator<Entity> itemComparator;
    public OnIntPairChangeListener loader;
    public int pageSize = 15;
    public final State<Entity> state;

    public final int footerLayoutId = 2131558509;
    public final int footerViewType = 666;
    public ArrayList items2;

    public static final class LoadingItem {

    }

    public final class State<Entity> implements Serializable {
        public ArrayList items;
        public int loadedCount;
        public boolean hasMore;
        public boolean failed;
        public boolean loading;
        public boolean initialLoad;
        public boolean reset;
    }

    public LoadMoreAdapter<Entity, VH>.FooterHolder footerHolder;

    /**
     * Starts with initialLoad true and neither loading nor reset, with loadedCount 0 and pageSize
     * 15.
     */
    public LoadMoreAdapter(ListBackedAdapter<Entity, VH> adapter) {
        this.adapter = adapter;
        State state = new State();
        state.items = new ArrayList();
        state.reset = false;
        state.loading = false;
        state.initialLoad = true;
        this.state = state;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup viewGroup, int i) {

        // View type 666 gets a FooterHolder around a new ProgressPanel, and the latest one is kept
        // so isEmpty can tell a footer exists; every other type is created by the wrapped adapter.
        if (i == footerViewType) {
            FooterHolder footerHolder = new FooterHolder(new ProgressPanel(viewGroup.getContext()));
            this.footerHolder = footerHolder;
            return (VH) footerHolder;
        }
        return adapter.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public final int getItemViewType(int i) {

        // Positions holding a LoadingItem use the footer type; other positions are asked of the
        // wrapped adapter by the same index.
        if (items.get(i) instanceof LoadingItem) {
            return footerViewType;
        }
        return adapter.getItemViewType(i);
    }

    @Override
    public final boolean isEmpty() {
        // Empty only when the wrapped adapter has no rows and no footer holder is currently kept.
        return adapter.isEmpty() && footerHolder == null;
    }

    /**
     * Called with each delivered page. Example: with pageSize 15, a 15-item page keeps the footer
     * and hasMore; a 9-item page drops the footer and ends paging. loadedCount grows by the page's
     * size before filtering, so the next offset also skips rows the comparator filter removed.
     */
    public final void submitItems(List<Entity> list) {
        State<Entity> state = this.state;
        boolean fullPage = true;
        if (state.loading) {
            state.loading = false;
        }
        boolean reset = state.reset;
        state.initialLoad = false;
        // A pending reset drops earlier rows before the new page is appended.
        if (reset) {
            state.items.clear();
            this.state.reset = false;
        }

        ArrayList list2 = new ArrayList<>(list);
        Comparator<Entity> comparator = this.itemComparator;
        // With a comparator, the page is passed through CommonUtils2.filter along with the rows
        // already loaded; the full-page check still uses the unfiltered size.
        if (comparator != null) {
            ArrayList loadedItems = this.state.items;
            list2 = new ArrayList<>(CommonUtils2.filter(list, new ClientFactory(1, loadedItems, comparator)));
        }

        if (list.size() != this.pageSize) {
            fullPage = false;
        }
        State<Entity> state2 = this.state;
        state2.failed = false;
        state2.hasMore = fullPage;
        state2.items.addAll(list2);
        ArrayList items = this.state.items;
        ListBackedAdapter adapter = this.adapter;
        adapter.setItems(items);
        this.items2 = adapter.items;
        ArrayList displayItems = new ArrayList<>(this.items2);
        // The footer row is added to a copy of the wrapped adapter's rows, so that adapter never
        // holds a LoadingItem.
        if (fullPage) {
            displayItems.add(new LoadingItem());
        } else {
            this.footerHolder = null;
        }
        this.submitList(displayItems);
        State<Entity> state3 = this.state;
        int loadedCount = state3.loadedCount;
        state3.loadedCount = list.size() + loadedCount;
    }

    /**
     * Shows the rows the state already holds, with no footer; the first page is requested by the
     * screen itself.
     */
    public final void init() {
        this.submitList(buildItems(this.state.items, false));
    }

    /**
     * Drops every loaded row, so the next page starts again from offset 0.
     */
    public final void clear() {
        State<Entity> state = this.state;
        state.items.clear();
        state.loadedCount = 0;
        state.failed = false;
        state.loading = false;
        this.footerHolder = null;
        this.submitList(buildItems(state.items, false));
    }

    /**
     * Called when a page failed to load: the footer stays and shows its retry button.
     */
    public final void showError() {
        State<Entity> state = this.state;
        state.loading = false;
        state.initialLoad = false;
        state.failed = true;
        this.submitList(buildItems(state.items, true));
    }

    /**
     * Hands the rows to the wrapped adapter, filtered first when it is an ItemFilter, and returns
     * a copy of what it then holds, plus a LoadingItem when hasMore; state.hasMore is overwritten
     * with the same flag.
     */
    public final ArrayList buildItems(List items, boolean hasMore) {
        this.state.hasMore = hasMore;
        ListBackedAdapter<Entity, VH> listBackedAdapter = this.adapter;
        if (listBackedAdapter instanceof ItemFilter) {
            List listFilter = ((ItemFilter) listBackedAdapter).filter(items);
            listBackedAdapter.setItems(listFilter);
            if (listFilter.isEmpty()) {
                ItemFilter itemFilter = (ItemFilter) listBackedAdapter;
            }

        } else {
            listBackedAdapter.setItems(items);
        }
        ArrayList arrayList = new ArrayList(listBackedAdapter.items);
        if (!hasMore) {
            return arrayList;
        }

        arrayList.add(new LoadingItem());

        return arrayList;
    }

    public final class FooterHolder extends RecyclerView.ViewHolder implements BindableHolder<Object> {
        public final ProgressPanel panel;
        public final View retryButton;

        /**
         * The footer is a full-width, wrap-height ProgressPanel showing progress, with a retry
         * view inflated from footerLayoutId added to it and hidden.
         */
        public FooterHolder(ProgressPanel progressPanel) {
            super(progressPanel);
            this.panel = progressPanel;
            progressPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            View inflateChild = ViewUtils.inflateChild(progressPanel, LoadMoreAdapter.this.footerLayoutId);
            this.retryButton = inflateChild;
            // Retry clears failed and resubmits with the footer, so the next bind of the footer
            // sends a new request.
            inflateChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LoadMoreAdapter<Entity, VH> loadMoreAdapter = LoadMoreAdapter.this;
                    State<Entity> state = loadMoreAdapter.state;
                    state.failed = false;
                    state.hasMore = true;
                    loadMoreAdapter.submitList(loadMoreAdapter.buildItems(state.items, true));
                }
            });

            progressPanel.show();
            progressPanel.addView(inflateChild);

            ViewUtils.setVisibleOrGone(false, inflateChild);
        }

        @Override
        public final void bind(Object obj) {
            // While not failed, binding shows progress and, if no request is out, asks for a page:
            // offset 0 when no rows are loaded or a reset is pending, else loadedCount. Example:
            // two full pages of 15 give onChanged(30, 15). When failed, progress is hidden, and
            // the retry view is visible exactly when failed is set.
            State<Entity> state = LoadMoreAdapter.this.state;
            boolean failed = state.failed;
            ProgressPanel progressPanel = this.panel;
            if (!failed) {
                if (!progressPanel.progressController.isProgressShown()) {
                    progressPanel.show();
                }
                LoadMoreAdapter<Entity, VH> loadMoreAdapter = LoadMoreAdapter.this;
                if (!loadMoreAdapter.state.loading) {
                    loadMoreAdapter.state.loading = true;
                    if (!loadMoreAdapter.state.items.isEmpty()) {
                        if (!loadMoreAdapter.state.reset) {
                            int loadedCount = loadMoreAdapter.state.loadedCount;
                            LoadMoreAdapter<Entity, VH> loadMoreAdapter1 = LoadMoreAdapter.this;
                            loadMoreAdapter1.loader.onChanged(loadedCount, loadMoreAdapter1.pageSize);
                        } else {
                            loadMoreAdapter.state.loadedCount = 0;
                            LoadMoreAdapter<Entity, VH> loadMoreAdapter1 = LoadMoreAdapter.this;
                            loadMoreAdapter1.loader.onChanged(0, loadMoreAdapter1.pageSize);
                        }
                    } else {
                        loadMoreAdapter.state.loadedCount = 0;
                        LoadMoreAdapter<Entity, VH> loadMoreAdapter1 = LoadMoreAdapter.this;
                        loadMoreAdapter1.loader.onChanged(0, loadMoreAdapter1.pageSize);
                    }
                }
            } else if (progressPanel.progressController.isProgressShown()) {
                progressPanel.hide();
            }

            ViewUtils.setVisibleOrGone(LoadMoreAdapter.this.state.failed, this.retryButton);
        }
    }
}
