/*
 * Shows a searchable list of ListItemMto values and returns the one the user taps to the calling
 * screen as a serialized extra under SELECTED_ITEM_KEY. onCreate binds the required views, injects
 * the launch extras and then picks a SearchHandler: a local one that filters the array passed in,
 * or, when no array was given, a remote one that asks the server for values by list, operation and
 * execution id. Both handlers and the server callback fill the one shared ValueAdapter through
 * setItems. Pull-to-refresh and, with live search on, every search-view change go through
 * searchHandler.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.ValueListRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListResponse;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.SearchView;
import ru.belnovia.dbo.client.protocol.operation.ParameterHint;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.CallbackFactory;
import unnamed.ClickAction2;
import unnamed.ClickHandler5;
import unnamed.CommonUtils2;
import unnamed.Entity;
import unnamed.EmptyStateBinding;
import unnamed.FooterBinding;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.ItemClickListener;
import unnamed.KeyBuilder;
import unnamed.EntityAdapter;
import unnamed.Messenger;
import unnamed.MultiRendererAdapter;
import unnamed.SearchListActivityBinding;
import unnamed.StringUtils;
import unnamed.TypedExtraAnnotation;
import unnamed.ValueMatcher;
import unnamed.ViewContext;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class DynamicSearchValueListActivity extends ConfigurationFragmentActivity {

   /**
    * Extra key under which returnSelection stores the serialized chosen item, so the calling
    * screen reads its result with this key.
    */
   public static final String SELECTED_ITEM_KEY = KeyBuilder.build(".SELECTED_ITEM_BUNDLE_KEY", DynamicSearchValueListActivity.class);

   /**
    * The three ids are read only by RemoteSearchHandler to build its ValueListRequest; launch
    * passes all three as null for a local list.
    */
   @Inject(order = 1)
   private String listId;

   @Inject(order = 2)
   private String operationId;

   @Inject(order = 3)
   private String executionId;

   @Inject(order = 4)
   private String hint;

   @Inject
   private String title;

   /**
    * A non-null array selects LocalSearchHandler and the screen works only from it; null means the
    * values come from the server.
    */
   @Inject
   private ListItemMto[] items;

   /**
    * Highlighted in ValueAdapter.getView by id match, and replaced by returnSelection before it is
    * sent back.
    */
   @Inject
   private ListItemMto currentValue;

   @Inject
   private boolean isLiveSearchEnabled;

   public ValueAdapter adapter;

   public SearchHandler searchHandler;

   public SearchListActivityBinding binding;

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent; each required view is then looked up recursively, and the nested
      // checks fall through to the throw that names the first missing view.
      View view = getLayoutInflater().inflate(R.layout.search_list_activity, null, false);

      ListView listView = (ListView) ViewFinder.findViewByIdRecursive(R.id.valueList, view);
      if (listView != null) {
         AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(R.id.header, view);
         if (header != null) {
            ProgressPanel ppList = (ProgressPanel) ViewFinder.findViewByIdRecursive(R.id.ppList, view);
            if (ppList != null) {
               SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(R.id.refreshLayout, view);
               if (refreshLayout != null) {
                  ImageView actionButton = (ImageView) ViewFinder.findViewByIdRecursive(R.id.action_button, view);
                  if (actionButton != null) {
                     View emptyStateView = ViewFinder.findViewByIdRecursive(R.id.emptyState, view);
                     if (emptyStateView != null) {
                        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                        View footerView = ViewFinder.findViewByIdRecursive(R.id.footerContainer, view);
                        if (footerView != null) {
                           FooterBinding footer = new FooterBinding((LinearLayout) footerView);
                           binding = new SearchListActivityBinding((LinearLayout) view, listView, header, ppList, refreshLayout, actionButton, emptyState, footer);
                           setContentView((LinearLayout) view);
                           // Injection must follow the binding and precede the handler choice
                           // below, since that choice reads items; before this call the injected
                           // fields are unset.
                           InjectionHelper.injectInstance(this, DynamicSearchValueListActivity.class, this);
                           // A pull reruns the header's current search key through whichever
                           // handler is active.
                           binding.refreshLayout.setOnRefreshListener(() -> searchHandler.refresh(binding.header.getSearchKey()));
                           binding.listView.setOnItemClickListener(new ItemClickListener(this));
                           // Closing through the action button sets no result, so the caller gets
                           // no selection.
                           binding.actionButton.setOnClickListener(v -> finish());
                           binding.header.setOnCancelSearchClickListener(new ClickHandler5(5, this), Boolean.FALSE);
                           // With items null, every load and search goes to the server.
                           searchHandler = items != null ? new LocalSearchHandler(items) : new RemoteSearchHandler();
                           adapter = new ValueAdapter();
                           binding.listView.setAdapter(adapter);
                           binding.listView.setEmptyView(binding.emptyState.container);
                           binding.header.setOnSearchClickListener(new ClickAction2(4, this));
                           if (isLiveSearchEnabled) {
                              // Only with live search on does each search-view event reach
                              // filter2; otherwise the header's own listeners handle search.
                              binding.header.binding.searchView.searchListeners.add(new SearchListener());
                           }
                           binding.header.setTitle(title);
                           binding.header.setActions(binding.actionButton);
                           // The footer is shown only when the hint equals the sbp ParameterHint
                           // name; the blank check comes first, so equals is reached only for a
                           // non-blank hint.
                           ViewUtils.setVisibleOrGone(!StringUtils.isBlank(hint) && hint.equals(ParameterHint.sbp.toString()), binding.footer.target);
                           // The swipe gesture starts disabled; refreshes happen through the calls
                           // in code.
                           binding.refreshLayout.setEnabled(false);
                           // First load with a null filter: the local handler shows every item and
                           // the remote one requests an unfiltered list.
                           searchHandler.refresh(null);
                           return;
                        }

                        int i = R.id.footerContainer;
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
                     }

                     int i = R.id.emptyState;
                     throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
                  }

                  int i = R.id.action_button;
                  throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
               }
               
               int i = R.id.refreshLayout;
               throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
            }

            int i = R.id.ppList;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
         }

         int i = R.id.header;
         throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
      }

      int i = R.id.valueList;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
   }

   /**
    * The position indexes the adapter's current, possibly filtered, items, so it matches the row
    * on screen; the result is RESULT_OK, and the extra is added only for a non-null item.
    */
   public static void returnSelection(DynamicSearchValueListActivity activity, int itemPosition) {
      ListItemMto item = activity.adapter.items.get(itemPosition);
      activity.currentValue = item;
      Intent data = new Intent();
      if (activity.currentValue != null) {
         data.putExtra(SELECTED_ITEM_KEY, Serialization.serialize(activity.currentValue));
      }
      activity.setResult(Activity.RESULT_OK, data);
      activity.finish();
   }

   public static ListItemMto getCurrentValue(DynamicSearchValueListActivity activity) {
      return activity.currentValue;
   }

   public static String getExecutionId(DynamicSearchValueListActivity activity) {
      return activity.executionId;
   }

   public static String getHint(DynamicSearchValueListActivity activity) {
      return activity.hint;
   }

   public static String getListId(DynamicSearchValueListActivity activity) {
      return activity.listId;
   }

   public static String getOperationId(DynamicSearchValueListActivity activity) {
      return activity.operationId;
   }

   /**
    * Starts the screen in local mode; the extras are put in the order of the injected fields, with
    * the three ids as null.
    */
   public static void launch(Entity source, String title, ListItemMto[] items, ListItemMto currentValue, String hint, boolean isLiveSearchEnabled, int requestCode) {
      ActivityLauncher2 launcher = new ActivityLauncher2(source, DynamicSearchValueListActivity.class);
      launcher.put(String.class, title);
      launcher.put(ListItemMto.class, currentValue);
      launcher.put(items);
      // list, operation and execution ids are not needed for a local list
      launcher.put(String.class, null);
      launcher.put(String.class, null);
      launcher.put(String.class, null);
      launcher.put(String.class, hint);
      launcher.put(isLiveSearchEnabled);
      launcher.startForResult(requestCode);
   }

   /**
    * Filters a fixed list with a ValueMatcher built from the query; as an android.widget.Filter,
    * performFiltering runs on a worker thread and publishResults on the UI thread.
    */
   public static final class ValueFilter extends Filter {

      public final List<ListItemMto> items;
      public final EntityAdapter<ListItemMto> adapter;

      public ValueFilter(final List<ListItemMto> items, final EntityAdapter<ListItemMto> adapter) {
         this.items = items;
         this.adapter = adapter;
      }

      @Override
      public final FilterResults performFiltering(final CharSequence constraint) {
         FilterResults results = new FilterResults();

         final ValueMatcher valueMatcher = new ValueMatcher(constraint);
         results.values = CommonUtils2.filter(items, valueMatcher);
         return results;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final void publishResults(final CharSequence constraint, final FilterResults results) {
         // The cast holds because results.values is always the list set by performFiltering in
         // this class.
         List<ListItemMto> filteredValues = (List<ListItemMto>) results.values;
         adapter.setItems(filteredValues);
      }
   }

   /**
    * Shared by both remote paths: on success the target is the activity, and its adapter contents
    * are replaced by the response's value array.
    */
   public static final class ValueListCallback extends AbstractWeakSendListener {

      @Override
      public final void onSuccess(Object target, Object result) {
         DynamicSearchValueListActivity activity = (DynamicSearchValueListActivity) target;
         ValueListResponse response = (ValueListResponse) result;
         activity.adapter.setItems(Arrays.asList(response.getValues()));
      }

   }

   public final class ValueAdapter extends EntityAdapter<ListItemMto> {
      /**
       * One renderer factory built from the screen's hint chooses the cell layout for each item.
       */
      public final MultiRendererAdapter viewFactory = new MultiRendererAdapter<ListItemMto>(DynamicSearchValueListActivity.getHint(DynamicSearchValueListActivity.this), new ViewContext(DynamicSearchValueListActivity.this));

      // Т.к. элементы могут представлять из себя вью разных типов.
      // Это нужно для того, чтобы правильно работала переработка вью
      @Override
      public final int getViewTypeCount() {
         return viewFactory.viewTypeCount;
      }

      @Override
      public final int getItemViewType(final int position) {
         // Each item gets its own view type, so ListView hands back only a recycled view of the
         // matching layout.
         ListItemMto listItemMto = items.get(position);
         return viewFactory.getItemViewType(listItemMto);
      }

      @Override
      public final View getView(final int position, final View view, final ViewGroup parent) {
         ListItemMto item = items.get(position);
         // Selection compares ids, not references, so a server-fetched item with the current
         // value's id is still highlighted.
         boolean selected = DynamicSearchValueListActivity.getCurrentValue(DynamicSearchValueListActivity.this) != null && item.getId().equals(DynamicSearchValueListActivity.getCurrentValue(DynamicSearchValueListActivity.this).getId());
         return viewFactory.getItemView(item, view, selected, true);
      }
   }

   /**
    * refresh is a full load with an optional filter; filter2 is the as-you-type search.
    */
   public interface SearchHandler {

      void refresh(final String filter);

      void filter2(final String filter);

   }

   public final class LocalSearchHandler implements DynamicSearchValueListActivity.SearchHandler {

      public final List<ListItemMto> items;

      public LocalSearchHandler(final ListItemMto[] items) {
         // Arrays.asList wraps the injected array as a fixed-size list instead of copying it.
         this.items = Arrays.asList(items);
      }

      @Override
      public final void refresh(final String filter) {
         // A blank filter restores the whole list; any other text goes through the asynchronous
         // ValueFilter.
         if (StringUtils.isBlank(filter)) {
            adapter.setItems(items);
         } else {
            filter2(filter);
         }
         // Local work needs no network, so the refresh spinner is stopped at once.
         binding.refreshLayout.setRefreshing(false);
      }

      @Override
      public final void filter2(final String filter) {
         // A fresh ValueFilter each call always filters the full list, never the previous result.
         new ValueFilter(items, adapter).filter(filter);
      }
   }

   public final class RemoteSearchHandler implements SearchHandler {

      @TypedExtraAnnotation
      private Messenger messenger;

      public RemoteSearchHandler() {
         // Fills the messenger field; refresh and filter2 use it to send requests.
         InjectionHelper.injectInstance(this, RemoteSearchHandler.class, this);
      }

      @Override
      public final void refresh(final String filter) {
         DynamicSearchValueListActivity activity = DynamicSearchValueListActivity.this;
         ValueListRequest request = new ValueListRequest(getOperationId(activity), getExecutionId(activity), getListId(activity));
         request.setFilter(filter);
         // Only the full load passes the progress panel and refresh layout to the callback
         // factory; filter2 passes just the activity.
         messenger.sendWithDefaults(request, CallbackFactory.create(new ValueListCallback(), DynamicSearchValueListActivity.this, DynamicSearchValueListActivity.this.binding.ppList, activity.binding.refreshLayout));
      }

      @Override
      public final void filter2(final String filter) {
         // Queries of three characters or fewer clear the list without a request: "abc" gives an
         // empty list, while "abcd" is sent to the server.
         if (StringUtils.isBlank(filter) || filter.length() <= 3) {
            adapter.setItems(Collections.<ListItemMto>emptyList());
            return;
         }

         DynamicSearchValueListActivity activity = DynamicSearchValueListActivity.this;
         ValueListRequest request = new ValueListRequest(getOperationId(activity), getExecutionId(activity), getListId(activity));
         request.setFilter(filter);
         messenger.sendWithDefaults(request, CallbackFactory.create(new ValueListCallback(), activity));
      }

   }

   public final class SearchListener implements SearchView.OnSearchListener {

      @Override
      public final void onSearch(final String query, final boolean isSubmitted) {
         // Every search event, submitted or not, goes to the active handler's filter2.
         searchHandler.filter2(query);
      }

   }

}
