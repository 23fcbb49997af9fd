/*
 * Shows the user's transaction history as a paged list that can be narrowed by search text and
 * filter criteria. The current TransactionCriteriaHolder is the shared state: applyCriteria stores
 * it, clears the adapter, updates the paginator and filter views, then sends a GetHistoryRequest
 * whose callback fills the adapter and chooses the empty-state text. When the adapter calls its
 * loader, PageLoadListener requests again from page zero with a larger size. Search, the filter
 * screen's result, the clean action and state restore all go through applyCriteria. onCreate must
 * build the adapter, request sender and paginator before the first applyCriteria call, because
 * that call uses all three.
 */
package ru.belnovia.dbo.client.android.ui.history;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.FilterDescriptionView;
import ru.belnovia.dbo.client.android.ui.history.filter.TransactionsFilterActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.criteria.TransactionCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.support.DisableSwipeCustomRecyclerView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;
import ru.belnovia.dbo.client.protocol.history.GetHistoryRequest;
import ru.belnovia.dbo.client.protocol.history.GetHistoryResponse;
import ru.belnovia.dbo.client.protocol.history.HistoryCriteriaMto;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;

import unnamed.SpaceItemDecoration;
import unnamed.ItemTypeDividerDecoration;
import unnamed.ActivityResultInject;
import unnamed.OnIntPairChangeListener;
import unnamed.LoadMoreAdapter;
import unnamed.OnActivityResult;
import unnamed.RemoteErrorException;
import unnamed.TransactionsHistoryBinding;
import unnamed.HistoryRowAdapter;
import unnamed.ActivityResultRegistry;
import unnamed.HistoryPaginator;
import unnamed.HistoryRequestSender;
import unnamed.ValueWrapper;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.ProgressState;
import unnamed.ClickHandler5;
import unnamed.GroupedCornerDecoration;
import unnamed.Serialization;
import unnamed.ServerSettings;
import unnamed.ViewUtils;
import unnamed.ActivityLauncher2;
import unnamed.RefreshListener2;
import unnamed.ClickAction6;
import unnamed.Messenger;
import unnamed.ActivityCallback;
import unnamed.CallbackFactory;
import unnamed.SwitchingConverter;
import unnamed.TypedExtraAnnotation;
import unnamed.PermissionManager;

public final class TransactionsHistoryActivity extends SecuredNavigationActivity {
    /**
     * Every request built in this class starts at this page; loading more widens the second
     * PageMto argument instead of moving to a later page.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Applied to the search field so that single quotes, double quotes, question marks and dollar
     * signs never reach the query.
     */
    public static final class QuoteStrippingFilter implements InputFilter {

        @Override
        public final CharSequence filter(CharSequence source,
                                         int start,
                                         int end,
                                         Spanned dest,
                                         int dstart,
                                         int dend) {
            // Returns the inserted range with those four characters removed; for example, typing
            // a"b$ inserts ab. A String is always returned, so any spans on the source text are
            // dropped even when nothing is removed.
            return source.subSequence(start, end).toString().replaceAll(
                    "['\"?$]",
                    ""
            );
        }
    }

    /**
     * Receives the result of each history request for the activity it is bound to through
     * CallbackFactory.create.
     */
    public static final class HistoryRequestCallback extends AbstractWeakSendListener<TransactionsHistoryActivity, GetHistoryRequest, GetHistoryResponse> {

        @Override
        public final void onSuccess(
                final TransactionsHistoryActivity activity,
                final GetHistoryResponse response
        ) {
            // Hands the returned operations to the adapter.
            activity.adapter.submitItems(Arrays.asList(response.getOperations()));
        }

        @Override
        public final void onError(
                final TransactionsHistoryActivity activity,
                final GetHistoryRequest request,
                final Throwable error
        ) {
            boolean remoteError = error instanceof RemoteErrorException;
            // Any failure, remote or not, puts the adapter into its error display.
            activity.adapter.showError();
        }

        /**
         * Runs after success or error; it shows exactly one of the state text and the list,
         * depending on whether the adapter holds any items.
         */
        @Override
        public final void onFinish(final TransactionsHistoryActivity activity, final boolean success) {
            ViewUtils.setVisibleOrGone(activity.adapter.isEmpty(), activity.binding.stateText);
            ViewUtils.setVisibleOrGone(!activity.adapter.isEmpty(), activity.binding.recyclerView);
            // The content counts as filtered when the criteria differ from the defaults or a
            // search string is set, even an empty one.
            boolean isContentFiltered =
                    !new ValueWrapper(TransactionCriteriaHolder.getDefaultCriteriaHolder()).matches(activity.criteriaHolder)
                            || activity.criteriaHolder.getFilter() != null;
            // A failed request shows the filtered or unfiltered error text, and a successful one
            // shows the no-operations text. For example, a failure with the search string "abc"
            // shows the filtered error; the text is visible only while the adapter is empty.
            activity.binding.stateText.setText(
                    !success
                            ? isContentFiltered
                            ? R.string.transaction_history_filtered_empty_error
                            : R.string.transaction_history_empty_error
                            : R.string.transaction_history_no_operations
            );
        }
    }

    /**
     * Orders history items by the natural order of their ids; the adapter uses it as its item
     * comparator.
     */
    public static final class HistoryItemIdComparator implements Comparator<HistoryItemMto> {

        @Override
        public final int compare(final HistoryItemMto o1, final HistoryItemMto o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }

    /**
     * The adapter's loader; each call reloads the history with the current criteria.
     */
    public final class PageLoadListener implements OnIntPairChangeListener {

        @Override
        public final void onChanged(final int start, final int end) {
            // The second argument, which elsewhere receives the default page size, becomes start +
            // end. For example, onChanged(20, 20) asks for page 0 with 40 as that value, so each
            // load fetches everything from the first item again.
            PageMto page = new PageMto(
                    DEFAULT_PAGE,
                    start + end
            );
            // The paginator is given the same page that is sent, so the two stay in step.
            paginator.setPage(page);
            requestSender.send(
                    new GetHistoryRequest(
                            criteriaHolder.getCriteria(),
                            page
                    ),
                    CallbackFactory.create(
                            new HistoryRequestCallback(),
                            TransactionsHistoryActivity.this
                    )
            );
        }
    }

    /**
     * Resets the criteria to the defaults but carries the current search string over, so only the
     * filter part is cleared.
     */
    public final class CleanFilterListener implements FilterDescriptionView.CleanListener {

        @Override
        public final void onClean() {
            final TransactionCriteriaHolder defaultCriteriaHolder
                    = TransactionCriteriaHolder.getDefaultCriteriaHolder();
            defaultCriteriaHolder.setFilter(criteriaHolder.getFilter());
            applyCriteria(defaultCriteriaHolder);
        }
    }

    public final class FilterClickListener implements FilterDescriptionView.FilterListener {

        @Override
        public final void onFilter() {
            TransactionCriteriaHolder holder = criteriaHolder;
            ActivityLauncher2 launcher = new ActivityLauncher2(
                    TransactionsHistoryActivity.this,
                    TransactionsFilterActivity.class
            );
            launcher.put(holder);
            launcher.startForResult(ACTIVITY_RESULT_FILTER);
        }
    }

    public final class SearchListener implements InnerSearchView.SearchListener {

        @Override
        public final void onQuerySubmitted(String query) {
            // The holder is changed in place and then reapplied, which clears the list and
            // requests the first page.
            criteriaHolder.setFilter(query);
            applyCriteria(criteriaHolder);
        }

        @Override
        public final void onCancel() {
            // A reload happens only when a non-empty search string was set, so cancelling an empty
            // search sends no request.
            final String filter = criteriaHolder.getFilter();
            if (filter != null
                    && !filter.isEmpty()) {
                criteriaHolder.setFilter(null);
                applyCriteria(criteriaHolder);
            }
        }
    }

    private static final int ACTIVITY_RESULT_FILTER = 1;

    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    @TypedExtraAnnotation
    private Messenger messenger;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    public PermissionManager permissionsHelper;

    public TransactionsHistoryBinding binding;

    public HistoryPaginator paginator;

    public TransactionCriteriaHolder criteriaHolder;

    public LoadMoreAdapter adapter;

    public HistoryRequestSender requestSender;

    /**
     * Makes the given holder current and reloads from the first page. Callers must pass a non-null
     * holder, since its criteria and filter are read straight away.
     */
    public final void applyCriteria(TransactionCriteriaHolder criteriaHolder) {
        // Clearing comes first so that old rows never mix with the results of the new criteria.
        adapter.clear();
        this.criteriaHolder = criteriaHolder;
        HistoryPaginator historyPaginator = paginator;
        HistoryCriteriaMto criteria = criteriaHolder.getCriteria();
        historyPaginator.setCriteria(criteria);
        SwitchingConverter converter = new SwitchingConverter();
        converter.context = this;
        binding.filterDescription.setData(
                criteriaHolder,
                converter
        );
        // The empty-filter icon shows only when the criteria match the defaults; any change to
        // them switches to the selected icon.
        binding.filterIcon.setImageResource(
                new ValueWrapper(TransactionCriteriaHolder.getDefaultCriteriaHolder())
                        .matches(criteriaHolder)
                        ? R.drawable.transaction_filter_empty
                        : R.drawable.transaction_filter_selected
        );

        // The first page uses the default page size, and this callback also gets the progress
        // panel and refresh layout, unlike the one PageLoadListener creates.
        requestSender.send(
                new GetHistoryRequest(this.criteriaHolder.getCriteria(), new PageMto(
                        DEFAULT_PAGE,
                        serverSettings.getDefaultPageSize()
                )),
                CallbackFactory.create(
                        new HistoryRequestCallback(),
                        TransactionsHistoryActivity.this,
                        binding.progressPanel,
                        binding.refreshLayout
                )
        );
    }

    /**
     * Called through the activity result registry for RESULT_OK on ACTIVITY_RESULT_FILTER; it
     * reads the serialized holder that the filter screen put in the extras.
     */
    @OnActivityResult(resultCode = Activity.RESULT_OK, value = ACTIVITY_RESULT_FILTER)
    private void onFilterResult(
            final Intent data
    ) {
        final String key = TransactionsFilterActivity.FILTER_BUNDLE_KEY;
        applyCriteria(
                data.hasExtra(
                        key
                )
                        ? (TransactionCriteriaHolder)
                        Serialization.deserialize(data.getByteArrayExtra(key))
                        : null
        );
    }

    @Override
    public final boolean shouldRedirect(final AndroidApplication application) {
        // Redirects away from this screen whenever the user session is not authorized.
        return !application.getUserSession()
                .isAuthorized();
    }

    @Override
    public final void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(
                requestCode,
                resultCode,
                data
        );
        // Passes each result to the registry, which is how onFilterResult is reached.
        activityResultRegistry.dispatchResult(
                requestCode,
                resultCode,
                data
        );
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558842, null, false);
        TransactionsHistoryBinding inflated = null;
        // Keeps the ID of the lookup in progress, so that the exception below names the view that
        // was not found.
        int missingId;
        // Every required child view must be present in the inflated layout
        bind:
        {
            missingId = 2131362051;
            // This lookup only checks that the view is present; the binding uses root itself as
            // its LinearLayout.
            if ((LinearLayout) ViewFinder.findViewByIdRecursive(2131362051, root) == null) {
                break bind;
            }
            missingId = 2131362167;
            CustomStateTextView stateText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, root);
            if (stateText == null) {
                break bind;
            }
            missingId = 2131362207;
            FilterDescriptionView filterDescription = (FilterDescriptionView) ViewFinder.findViewByIdRecursive(2131362207, root);
            if (filterDescription == null) {
                break bind;
            }
            missingId = 2131362209;
            ImageView filterIcon = (ImageView) ViewFinder.findViewByIdRecursive(2131362209, root);
            if (filterIcon == null) {
                break bind;
            }
            missingId = 2131362249;
            AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, root);
            if (header == null) {
                break bind;
            }
            missingId = 2131362257;
            LinearLayout actions = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362257, root);
            if (actions == null) {
                break bind;
            }
            missingId = 2131362286;
            InnerSearchView searchView = (InnerSearchView) ViewFinder.findViewByIdRecursive(2131362286, root);
            if (searchView == null) {
                break bind;
            }
            missingId = 2131362601;
            ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, root);
            if (progressPanel == null) {
                break bind;
            }
            missingId = 2131362626;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, root);
            if (refreshLayout == null) {
                break bind;
            }
            missingId = 2131362714;
            ImageView resetButton = (ImageView) ViewFinder.findViewByIdRecursive(2131362714, root);
            if (resetButton == null) {
                break bind;
            }
            missingId = 2131362846;
            DisableSwipeCustomRecyclerView recyclerView =
                    (DisableSwipeCustomRecyclerView) ViewFinder.findViewByIdRecursive(2131362846, root);
            if (recyclerView == null) {
                break bind;
            }
            inflated = new TransactionsHistoryBinding((LinearLayout) root, stateText, filterDescription, filterIcon, header,
                    actions, searchView, progressPanel, refreshLayout, resetButton, recyclerView);
        }
        if (inflated == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(root);
        // The fields marked for injection (messenger, serverSettings, activityResultRegistry) are
        // first read after this call, so it has to stay ahead of those reads.
        InjectionHelper.injectInstance(this, TransactionsHistoryActivity.class, this);
        binding.header.setActions(binding.actions);
        binding.searchView.setFilters(new QuoteStrippingFilter[]{new QuoteStrippingFilter()});
        binding.searchView.setListener(new SearchListener());

        requestSender = new HistoryRequestSender(messenger);

        adapter = new LoadMoreAdapter<>(new HistoryRowAdapter());

        // The adapter's page size, comparator and loader are all set before init is called.
        adapter.pageSize = serverSettings.getDefaultPageSize();
        adapter.itemComparator = new HistoryItemIdComparator();
        adapter.loader = new PageLoadListener();
        adapter.init();
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");

        int spaceSize = (int)getResources().getDimension(R.dimen.dimension_16dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceSize));
        // Rows of view types 2, 3 and 4 get both the divider and the grouped-corner decorations
        // below.
        List<Integer> itemsType = Arrays.asList(2, 3, 4);
        Intrinsics.checkNotNullExpressionValue(itemsType, "itemsType");
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.transaction_item_divider);
        Intrinsics.checkNotNull(divider);
        recyclerView.addItemDecoration(
                new ItemTypeDividerDecoration(
                        itemsType,
                        divider
                )
        );
        List<Integer> grupedTypes = Arrays.asList(2, 3, 4);
        Intrinsics.checkNotNullExpressionValue(grupedTypes, "itemsType");
        float cornerRadius = getResources().getDimensionPixelSize(2131165336);
        Resources resources = getResources();
        int cornerColor = ResourcesCompat.getColor(resources, R.color.white_dimmed, null);
        recyclerView.addItemDecoration(
                new GroupedCornerDecoration(
                        grupedTypes, cornerRadius,
                        cornerColor
                )
        );

        binding.filterDescription.setCleanListener(new CleanFilterListener());
        binding.filterDescription.setFilterListener(new FilterClickListener());

        ProgressPanel progress = binding.progressPanel;
        HistoryCriteriaMto criteria = TransactionCriteriaHolder.getDefaultCriteriaHolder()
                .getCriteria();
        final PageMto page = new PageMto(
                DEFAULT_PAGE,
                serverSettings.getDefaultPageSize()
        );
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        Intrinsics.checkNotNullExpressionValue(criteria, "criteria");
        ProgressState progressState = new ProgressState(progress);
        // The paginator starts with the default criteria and first page, and must exist before
        // applyCriteria runs, because that method calls setCriteria on it.
        HistoryPaginator historyPaginator = new HistoryPaginator(this, progressState);
        historyPaginator.setCriteria(criteria);
        historyPaginator.setPage(page);
        this.paginator = historyPaginator;
        ActivityCallback activityCallback = new ActivityCallback(this);
        permissionsHelper = new PermissionManager(
                activityCallback
        );
        // The paginator is registered so that permission results forwarded in
        // onRequestPermissionsResult reach it.
        permissionsHelper.register(paginator);

        // On a fresh start the default criteria are loaded here; when the activity is recreated,
        // onRestoreInstanceState reloads the saved criteria instead.
        if (savedInstanceState == null) {
            applyCriteria(
                    TransactionCriteriaHolder.getDefaultCriteriaHolder()
            );
        }

        binding.refreshLayout.setOnRefreshListener(new RefreshListener2(this, 2));
        binding.filterIcon.setOnClickListener(new ClickAction6(15, this));
        binding.resetButton.setOnClickListener(new ClickHandler5(16, this));
    }

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        // Forwarded after the framework call so that the paginator registered in onCreate receives
        // the result.
        permissionsHelper.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the holder saved under FILTER_HOLDER_KEY, or the defaults when that key is absent,
        // and reloads the list with it.
        boolean containsKey = savedInstanceState.containsKey("FILTER_HOLDER_KEY");
        TransactionCriteriaHolder holder;
        if (containsKey) {
            holder =
                    (TransactionCriteriaHolder)Serialization.deserialize(savedInstanceState.getByteArray("FILTER_HOLDER_KEY"));
        } else {
            holder = TransactionCriteriaHolder.getDefaultCriteriaHolder();
        }
        this.criteriaHolder = holder;
        applyCriteria(holder);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current criteria, search string included, as serialized bytes under the key
        // that onRestoreInstanceState reads.
        outState.putByteArray("FILTER_HOLDER_KEY",
                Serialization.serialize(this.criteriaHolder));
    }

}
