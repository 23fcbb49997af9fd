/*
 * Shows pages of entities through a wrapped EntityAdapter and adds a footer row while more data
 * may exist. When that footer is rendered, requestNextPartListener is asked for the next page as
 * (offset, groupSize). Results come back through setData, which replaces the items, or
 * appendItems, which can filter out entities already present. A page holding exactly groupSize
 * entries keeps the footer. One ReloadableListState is shared by the list, WrapperAdapter and
 * ReloadPanel and is saved with the view. setAdapter and setOnRequestNextPartListener must be
 * called before the first footer is drawn.
 */
package ru.belnovia.dbo.client.android.ui.view.reloadable;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ClientFactory;
import unnamed.CommonUtils2;
import unnamed.EntityAdapter;
import unnamed.FilteringItemsAdapter;
import unnamed.OnIntPairChangeListener;
import unnamed.ReloadableListState;
import unnamed.TabSavedState;
import unnamed.ViewUtils;

@Deprecated
public class ReloadableListView<Entity> extends ListView {

    /**
     * When set, appendItems passes incoming data through CommonUtils2.filter together with
     * state.items and this comparator before appending.
     */
    public Comparator<Entity> mergerComparator;
    /**
     * A page with exactly this many raw entries means another may follow; for example, 15 entries
     * keep the footer and 12 drop it.
     */
    public int groupSize = 15;
    /**
     * Layout resource that the error footer inflates; it can be replaced with
     * setErrorIndicatorLayout.
     */
    public int errorIndicatorLayout = 2131558509;
    /**
     * Called with (offset, count) for every page request; requestNextPart calls it without a null
     * check.
     */
    public OnIntPairChangeListener requestNextPartListener;
    public WrapperAdapter wrapper;
    public ReloadableListState<Entity> state = new ReloadableListState<>(0);

    /**
     * Placeholder row object; getView renders it as a ReloadPanel, and getItemViewType gives it
     * its own type.
     */
    public static final class FooterMarker {
    }

    public final class ReloadPanel extends ProgressPanel {

        /**
         * Shows progress normally; on error it shows the error layout, and a click clears
         * loadError and rebuilds the rows with a footer, so the next getView of that footer sends
         * a new request.
         */
        public ReloadPanel(final Context context, boolean errorOnDataLoading) {
            super(context);
            if (!errorOnDataLoading) {
                show();
            } else {
                ViewUtils.inflateAndAttach(this, errorIndicatorLayout).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.loadError = false;
                        state.hasMore = true;
                        wrapper.setItems(wrapper.buildItems(state.items, true));
                    }
                });
            }
        }

    }

    /**
     * Its rows are the wrapped adapter's items plus an optional FooterMarker, reversed when the
     * list stacks from the bottom.
     */
    public final class WrapperAdapter extends EntityAdapter<Object> {
        public final EntityAdapter wrappedAdapter;
        /**
         * The wrapped adapter's list after the last apply; toAdapterPosition maps rows back into
         * it.
         */
        public List items;
        public ReloadPanel footerView;

        public WrapperAdapter(EntityAdapter adapter) {
            this.wrappedAdapter = adapter;
        }

        /**
         * Adds data to the accumulated state.items, not just to this page, and then republishes
         * everything to both adapters.
         */
        public final void applyItems(List<Entity> data, boolean loadMoreAvailable) {
            boolean bottomAnchored = isStackFromBottom();
            state.loadError = false;
            state.hasMore = loadMoreAvailable;
            state.items.addAll(data);
            wrappedAdapter.setItems(state.items);
            items = wrappedAdapter.items;
            List<Object> observeList = new ArrayList<>(items);
            if (loadMoreAvailable) {
                observeList.add(new FooterMarker());
            } else {
                footerView = null;
            }
            if (bottomAnchored) {
                // Reversing puts the footer first, so [a, b, c, Footer] becomes [Footer, c, b, a],
                // which places it at the top.
                Collections.reverse(observeList);
            }
            setItems(observeList);
        }

        /**
         * Rebuilds the rows from the given list without changing state.items or loadError; a
         * FilteringItemsAdapter receives its filtered copy instead.
         */
        public final ArrayList<Object> buildItems(List<? extends Entity> data, boolean loadMoreAvailable) {
            boolean bottomAnchored = isStackFromBottom();
            state.hasMore = loadMoreAvailable;
            if (wrappedAdapter instanceof FilteringItemsAdapter) {
                List<?> modifiedItems = ((FilteringItemsAdapter) wrappedAdapter).filterItems(data);
                wrappedAdapter.setItems(modifiedItems);
                if (modifiedItems.isEmpty()) {
                    FilteringItemsAdapter filteringAdapter = (FilteringItemsAdapter) wrappedAdapter;
                }
            } else {
                wrappedAdapter.setItems(data);
            }

            ArrayList<Object> observeList = new ArrayList<>(wrappedAdapter.items);
            if (loadMoreAvailable) {
                observeList.add(new FooterMarker());
            }
            if (bottomAnchored) {
                Collections.reverse(observeList);
            }
            return observeList;
        }

        public final int toAdapterPosition(int position) {
            // Finds the row's object in items and falls back to the raw position when the object
            // is absent or items is null; for example, row 1 (c) in [Footer, c, b, a] maps to
            // index 2.
            return items != null && items.indexOf(getItem(position)) >= 0 ? items.indexOf(getItem(position)) : position;
        }

        @Override
        public final int getViewTypeCount() {
            int typeCount = wrappedAdapter.getViewTypeCount();
            // The footer takes the type number right after the wrapped adapter's types, so the two
            // never clash.
            return typeCount + 1;
        }

        @Override
        public final int getItemViewType(int position) {
            if (getItem(position) instanceof FooterMarker) {
                return wrappedAdapter.getViewTypeCount();
            }
            return wrappedAdapter.getItemViewType(toAdapterPosition(position));
        }

        @Override
        public final boolean isEmpty() {
            // The list counts as non-empty while a footer panel exists, even if no entities are
            // present.
            return wrappedAdapter.isEmpty() && footerView == null;
        }

        @Override
        public final boolean isEnabled(int position) {
            // Row indexes at or beyond the wrapped adapter's count are reported as enabled without
            // asking it.
            return position >= wrappedAdapter.getCount() || wrappedAdapter.isEnabled(toAdapterPosition(position));
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            if (getItem(position) instanceof FooterMarker) {
                boolean errorOnDataLoading = state.loadError;
                // A new panel is built on every call and convertView is not reused; footerView
                // always tracks the latest one.
                footerView = new ReloadPanel(parent.getContext(), errorOnDataLoading);
                // Reaching the footer triggers loading of the next part once
                if (!state.loadError && !state.requestInProgress) {
                    state.requestInProgress = true;
                    requestNextPart();
                }
                return footerView;
            }

            return wrappedAdapter.getView(toAdapterPosition(position), convertView, parent);
        }
    }

    public ReloadableListView(Context context) {
        super(context);
    }

    public ReloadableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReloadableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setErrorIndicatorLayout(int layoutId) {
        errorIndicatorLayout = layoutId;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public void setAdapter(EntityAdapter adapter) {
        Preconditions.checkNotNull(adapter, "Adapter must not be null!");

        // ListView only ever sees the wrapper, which delegates entity rows to the given adapter.
        wrapper = new WrapperAdapter(adapter);
        super.setAdapter(wrapper);
    }

    public void setMergerComparator(Comparator<Entity> comparator) {
        Preconditions.checkNotNull(comparator, "Comparator for item merging must be not null!");

        mergerComparator = comparator;
    }

    /**
     * Replaces all items. Only the growth beyond loadedCount decides whether more data exists; for
     * example, loadedCount 15 with 30 new entries gives 15, which equals groupSize, so the footer
     * stays.
     */
    public void setData(List<Entity> data) {
        if (state.requestInProgress) {
            state.requestInProgress = false;
        }
        state.awaitingData = false;
        state.items.clear();
        state.resetPending = false;
        int size = data.size() - state.loadedCount;
        wrapper.applyItems(data, size == groupSize);
        state.loadedCount = data.size();
    }

    public final void appendItems(List<Entity> data) {
        if (state.requestInProgress) {
            state.requestInProgress = false;
        }
        state.awaitingData = false;
        // A pending reset discards the old items when the next page arrives; requestNextPart has
        // already restarted that page at offset 0.
        if (state.resetPending) {
            state.items.clear();
            state.resetPending = false;
        }
        int headerViewsCount = getHeaderViewsCount();
        int gapCompensate = getIndicatorSpaceGap();

        List<Entity> filtered = new ArrayList<>(data);
        if (mergerComparator != null) {
            filtered = new ArrayList<>(CommonUtils2.filter(data, new ClientFactory(1, state.items, mergerComparator)));
        }
        // hasMore is judged on the raw page size, so entities removed by the filter do not end
        // paging.
        wrapper.applyItems(filtered, data.size() == groupSize);

        // Target row is headers + appended entities + 1 if a footer follows; for example, 1
        // header, 10 entities and a full page give 12.
        int selection = headerViewsCount + filtered.size() + (data.size() == groupSize ? 1 : 0);
        if (isStackFromBottom() && (!filtered.isEmpty() || data.isEmpty())) {
            // Keeps the view anchored, using the footer's bottom edge as the offset, when the list
            // stacks from the bottom and the page added rows or was empty.
            setSelectionFromTop(selection, gapCompensate);
        }
        // The offset advances by the raw page size, including filtered-out entries, so the next
        // request continues after this page.
        state.loadedCount += data.size();
    }

    private int getIndicatorSpaceGap() {
        return wrapper.footerView == null ? 0 : wrapper.footerView.getBottom();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The whole ReloadableListState is carried as the payload alongside the ListView's own
        // state.
        TabSavedState tabSavedState = new TabSavedState<>(superState);
        tabSavedState.payload = state;
        return tabSavedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelableState) {
        if (!(parcelableState instanceof TabSavedState)) {
            super.onRestoreInstanceState(parcelableState);
            return;
        }
        TabSavedState tabSavedState = (TabSavedState) parcelableState;
        super.onRestoreInstanceState(tabSavedState.getSuperState());
        // The restored state replaces the shared instance; wrapper must already exist, since it is
        // used just below.
        this.state = (ReloadableListState) tabSavedState.payload;

        // A request that was awaiting data is sent again; otherwise the rows are rebuilt from the
        // saved items with a progress footer.
        if (!state.awaitingData) {
            wrapper.wrappedAdapter.setItems(state.items);
            wrapper.items = wrapper.wrappedAdapter.items;
            state.loadError = false;
            wrapper.setItems(wrapper.buildItems(state.items, state.hasMore));
        } else {
            requestNextPart();
        }
    }

    public final void requestNextPart() {
        // Continues at loadedCount, so 30 loaded gives onChanged(30, 15); with no items or a
        // pending reset it restarts at offset 0.
        if (!state.items.isEmpty() && !state.resetPending) {
            requestNextPartListener.onChanged(state.loadedCount, groupSize);
        } else {
            state.loadedCount = 0;
            requestNextPartListener.onChanged(0, groupSize);
        }
    }

    public void setOnRequestNextPartListener(OnIntPairChangeListener requestNextPartListener) {
        Preconditions.checkNotNull(requestNextPartListener, "OnRequestNextPartListener must be not null!");
        this.requestNextPartListener = requestNextPartListener;
    }

    // Shows the error footer when data is already present, otherwise drops the footer
    public final void refreshFooter() {
        // True only when items are shown and no reset or reload is awaited; the error footer then
        // lets the user retry, while the other branch removes the footer and stops paging.
        boolean loadNeeded = !state.items.isEmpty() && !state.resetPending && !state.awaitingData;
        if (state.requestInProgress) {
            state.requestInProgress = false;
        }
        if (loadNeeded) {
            state.loadError = true;
            state.hasMore = true;
            wrapper.setItems(wrapper.buildItems(state.items, true));
        } else {
            state.hasMore = false;
            state.loadError = false;
            wrapper.setItems(wrapper.buildItems(state.items, false));
        }
    }
}
