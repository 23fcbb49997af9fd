/*
 * Lists the values of one server-side value list with paging and text search, and returns the item
 * the user taps. launch packs the title, current value, list and operation ids, hint and
 * live-search flag into the intent; onCreate injects them, wires the list and header, and loads
 * the first page of 20. loadInitialItems and searchItems replace the list data through
 * SetDataCallback, while the list's page requests go through loadNextPart and are appended by
 * ReplaceResultCallback. A tap serializes the item under SELECTED_ITEM_KEY and finishes with
 * RESULT_OK.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welrotec.dbo.client.protocol.operation.ValueListRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListResponse;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Arrays;
import java.util.Comparator;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.view.SearchView;
import ru.belnovia.dbo.client.protocol.operation.ParameterHint;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.CallbackFactory;
import unnamed.Entity;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.Messenger;
import unnamed.MultiRendererAdapter;
import unnamed.OnIntPairChangeListener;
import unnamed.EntityAdapter;
import unnamed.SwipeRefreshScrollListener;
import unnamed.StringUtils;
import unnamed.TypedExtraAnnotation;
import unnamed.ValueListSearchBinding;
import unnamed.ViewContext;
import unnamed.ViewUtils;

/**
 * Activity, которая содержит список значений с возможностью постраничной загрузки и поиска.
 *
 */
public class ValueListSearchActivity extends ConfigurationFragmentActivity {

    /**
     * Extra key the chooser view reads in onResult to get the serialized selection.
     */
    public final static String SELECTED_ITEM_KEY =
            KeyBuilder.build(".SELECTED_ITEM_BUNDLE_KEY", ValueListSearchActivity.class);
    @Inject(order = 2)
    private String         operationId;
    @Inject(order = 3)
    private String         executionId;
    @Inject
    private boolean        isLiveSearchEnabled;
    @Inject
    private ListItemMto  currentValue;
    @Inject
    private String         title;
    @Inject(order = 1)
    private String         listId;
    @Inject(order = 4)
    private String         hint;
    @TypedExtraAnnotation
    private Messenger messenger;
    public ListAdapter    adapter;
    public ValueListSearchBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ValueListSearchBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Injection must run before the wiring below, since the adapter reads hint and the header
        // setup reads title and isLiveSearchEnabled.
        InjectionHelper.injectInstance(this, getClass(), this);

        // Items are compared by id when the list merges data.
        binding.list.setMergerComparator(new IdComparator());
        binding.list.setOnRequestNextPartListener(new PartRequestListener());
        binding.list.setAdapter(adapter = new ListAdapter());
        binding.list.setOnScrollListener(new SwipeRefreshScrollListener(binding.refreshLayout));
        // Group size 20 matches the page size of the first request, so later pages continue from
        // where it ended.
        binding.list.setGroupSize(20);
        binding.list.setEmptyView(binding.emptyState.message);
        // Hidden until a request finishes; both callbacks' onFinish make it visible.
        binding.emptyState.container.setVisibility(View.INVISIBLE);
        // A search click requests the first page filtered by the header's search key.
        binding.header.setOnSearchClickListener(view -> searchItems(binding.header.getSearchKey()));
        if (isLiveSearchEnabled)
            binding.header.binding.searchView.searchListeners.add(new LiveSearchListener());

        binding.header.setTitle(title);
        binding.header.setActions(binding.actionButton);

        // The extra hint block is shown only when the hint equals ParameterHint.sbp; an empty or
        // other hint hides it.
        ViewUtils.setVisibleOrGone(StringUtils.isEmpty(hint) == false && hint.equals(ParameterHint.sbp
                                                          .toString()),
                              binding.sbpHint.target);

        // Pull to refresh reloads the first page with the current search key.
        binding.refreshLayout.setOnRefreshListener(this::loadInitialItems);
        binding.actionButton.setOnClickListener( v -> finish());

        // Cancelling a search reloads the first page using whatever key the header then reports.
        binding.header.setOnCancelSearchClickListener(v -> {
            loadInitialItems();
        }, false);

        // position indexes adapter.items.
        binding.list.setOnItemClickListener((parent, view, position, id) -> finishWithItem(this, position));

        //Загрузка начальных данных
        loadInitialItems();
    }

    /**
     * resultCode is used as the request code; the chooser view passes its own requestCode and
     * matches it in onResult.
     */
    public static void launch(Entity host, String title, ListItemMto currentValue, String listId, String operationId, String executionId, String hint, boolean isLiveSearchEnabled, int resultCode) {
        final ActivityLauncher2 launcher = new ActivityLauncher2(host, ValueListSearchActivity.class);
        launcher.put(String.class, title);
        launcher.put(ListItemMto.class, currentValue);
        launcher.put(listId);
        launcher.put(operationId);
        launcher.put(executionId);
        launcher.put(String.class, hint);
        launcher.put(isLiveSearchEnabled);
        launcher.startForResult(resultCode);
    }

    /**
     * currentValue is updated before finishing. A null item leaves the intent without the extra,
     * yet the result is still RESULT_OK, and the chooser then sets null.
     */
    public static void finishWithItem(final ValueListSearchActivity activity, final int position) {
        final ListItemMto selectedItem = activity.adapter.items.get(position);
        activity.currentValue = selectedItem;
        final Intent intent = new Intent();
        if(selectedItem != null)
            intent.putExtra(SELECTED_ITEM_KEY, Serialization.serialize(selectedItem));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Начальная загрузка данных с текущим поисковым запросом.
     */
    public final void loadInitialItems() {
        // First page: offset 0, count 20, filtered by the current search key.
        final ValueListRequest request = new ValueListRequest(operationId, executionId, listId, 0, 20);
        request.setFilter(binding.header.getSearchKey());
        messenger.sendWithDefaults(request,
                       CallbackFactory.create(new SetDataCallback(),
                                                    this,
                                                    binding.progressPanel,
                                                    binding.refreshLayout));
    }

    /**
     * Used for later pages. Results are added to the list's data, and
     * failures are reported to the list so paging can recover.
     */
    public static final class ReplaceResultCallback
            extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(final Object host,
                                    final Object result) {
            final ValueListSearchActivity parent   = (ValueListSearchActivity) host;
            final ValueListResponse       response = (ValueListResponse) result;
            // Appends the page to the existing data instead of replacing it.
            parent.binding.list.appendItems(Arrays.asList(response.getValues()));
        }

        @Override
        public final void onError(final Object host,
                                  final Object body,
                                  final Throwable e) {
            final ValueListSearchActivity parent = (ValueListSearchActivity) host;
            // Refreshing the footer lets the list offer the failed part again.
            parent.binding.list.refreshFooter();
        }

        @Override
        public final void onFinish(final Object host,
                                   final boolean isSuccess) {
            final ValueListSearchActivity parent = (ValueListSearchActivity) host;
            // After each page request the empty-state text is the default hint on success or the
            // error label on failure.
            parent.binding.emptyState.container.setVisibility(View.VISIBLE);
            parent.binding.emptyState.message.setText(isSuccess ? R.string.empty_state_hint_default
                    : R.string.empty_state_error_label);
        }
    }

    /**
     * Same first-page request as loadInitialItems, but filtered by the given key, which lets live
     * search pass the key it received.
     */
    public final void searchItems(final String searchKey) {
        final ValueListRequest request = new ValueListRequest(operationId, executionId, listId, 0, 20);
        request.setFilter(searchKey);
        messenger.sendWithDefaults(request,
                       CallbackFactory.create(new SetDataCallback(),
                                                    this,
                                                    binding.progressPanel,
                                                    binding.refreshLayout));
    }

    /**
     * offset and count come from the list; the filter is the header's current key, so a later page
     * continues the same search.
     */
    public static void loadNextPart(final ValueListSearchActivity activity, final int offset, final int count) {

        final ValueListRequest request = new ValueListRequest(activity.operationId,
                                                              activity.executionId,
                                                              activity.listId,
                                                              offset,
                                                              count);
        request.setFilter(activity.binding.header.getSearchKey());
        activity.messenger.sendWithDefaults(request, CallbackFactory.create(new ReplaceResultCallback(),
                                                                activity));
    }

    /**
     * Used for first-page loads: the response replaces the list's data.
     */
    public static final class SetDataCallback
            extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(final Object host,
                                    final Object result) {
            final ValueListSearchActivity parent   = (ValueListSearchActivity) host;
            final ValueListResponse       response = (ValueListResponse) result;
            parent.binding.list.setData(Arrays.asList(response.getValues()));
        }

        @Override
        public final void onError(final Object host,
                                  final Object body,
                                  final Throwable e) {
            final ValueListSearchActivity parent = (ValueListSearchActivity) host;
            parent.binding.list.refreshFooter();
        }
      @Override
      public final void onFinish(final Object host, final boolean isSuccess) {
        final ValueListSearchActivity parent = (ValueListSearchActivity) host;
        parent.binding.emptyState.container.setVisibility(View.VISIBLE);
        parent.binding.emptyState.message.setText(isSuccess
                                     ? R.string.empty_state_hint_default
                                     : R.string.empty_state_error_label);
      }
    }

    /**
     * Orders items by their ids' natural order.
     */
    public static final class IdComparator implements Comparator<ListItemMto> {

        public IdComparator() {
        }

        @Override
        public int compare(final ListItemMto o1, final ListItemMto o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }

    /**
     * Forwards the list's request for more items to loadNextPart.
     */
    public final class PartRequestListener implements OnIntPairChangeListener {

        @Override
      public final void onChanged(final int offset, final int count) {
            loadNextPart(ValueListSearchActivity.this, offset, count);
        }
    }

    /**
     * Marks a row as chosen when its id equals currentValue's id; the renderer is built with the
     * injected hint.
     */
    public final class ListAdapter extends EntityAdapter<ListItemMto> {

        public final MultiRendererAdapter<ListItemMto> itemRenderer;

        ListAdapter() {
            itemRenderer = new MultiRendererAdapter<>(hint,
                                                       new ViewContext(ValueListSearchActivity.this));

        }

        @Override
        public final int getViewTypeCount() {
            return itemRenderer.viewTypeCount;
        }

        @Override
        public final int getItemViewType(final int position) {
            return itemRenderer.getItemViewType(items.get(position));
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            final ListItemMto item     = items.get(position);
            final boolean         isChosen = currentValue != null &&
                    item.getId().equals(currentValue.getId());
            return itemRenderer.getItemView(item, convertView, isChosen, true);
        }
    }

    /**
     * Runs a search 500 ms after the last change with a non-empty key and the created flag set.
     * Each such change cancels the pending search first, so keys typed quickly in a row give one
     * request, for the last key.
     */
    public final class LiveSearchListener implements SearchView.OnSearchListener {

        public final ValueListSearchActivity owner = ValueListSearchActivity.this;
        public final Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public final void onSearch(final String searchKey, final boolean created) {
            if(searchKey.isEmpty() == false && created) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> searchItems(searchKey), 500L);
            }
        }
    }
}
