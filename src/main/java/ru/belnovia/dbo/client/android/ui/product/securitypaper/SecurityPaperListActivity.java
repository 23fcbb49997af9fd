/*
 * Screen that loads an account's security paper categories and papers in one request batch, groups
 * the papers by category and shows them through CategoryListAdapter. onCreate binds the views,
 * runs injection, sets the refresh and search listeners and the favorite listener, then starts the
 * first load. A search submit or cancel updates searchQuery and reloads. A favorite toggle sends a
 * change request, and when it succeeds the list reloads with the same query. PapersLoadCallback
 * turns the batch result into adapter data through showPapers and picks the empty-state text.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;
import ru.belnovia.dbo.client.protocol.securitypaper.ChangeSecurityPaperFavoriteStatusRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperCategoryListRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperCategoryListResponse;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperListRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperListResponse;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperCategoryMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

import unnamed.SecurityPaperListBinding;
import unnamed.AppInject;
import unnamed.BatchResponseTask;
import unnamed.CallbackFactory;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyedValueStore;
import unnamed.ScreenRefreshListener;
import unnamed.RequestBatch;
import unnamed.RequestBuilder;
import unnamed.Messenger;
import unnamed.SecurityPapersData;
import unnamed.StringUtils;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * 'Перечень ценных бумаг'
 */
public class SecurityPaperListActivity extends SecuredNavigationActivity {

    public static final int DEFAULT_STATE = 0;

    @TypedExtraAnnotation
    private Messenger messenger;
    @Inject
    private String accountId;

    /**
     * Set in onCreate and read by the callbacks, which reach the empty text, progress panel and
     * swipe layout through it.
     */
    public SecurityPaperListBinding binding;
    public CategoryListAdapter adapter;
    @AppInject
    private AndroidApplication application;
    /**
     * Current search text. It is null until a search is submitted and becomes null again after a
     * cancel. Reloads after a favorite change reuse it, and PapersLoadCallback uses it to pick the
     * no-results text.
     */
    public String searchQuery;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.security_paper_list_content, null, false);
        // i holds the id of the view being looked up, for the error message below
        int i = 2131362167;
        // Each required view is looked up in turn; the first missing one stops the chain and falls
        // through to the exception below.
        CustomStateTextView emptyText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
        if (emptyText != null) {
            i = 2131362249;
            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                i = 2131362601;
                ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                if (progressPanel != null) {
                    i = 2131362626;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                    if (swipeRefreshLayout != null) {
                        i = 2131362698;
                        CustomListView listView = (CustomListView) ViewFinder.findViewByIdRecursive(2131362698, view);
                        if (listView != null) {
                            i = 2131362702;
                            InnerSearchView searchView = (InnerSearchView) ViewFinder.findViewByIdRecursive(2131362702, view);
                            if (searchView != null) {
                                LinearLayout root = (LinearLayout) view;
                                SecurityPaperListBinding views = new SecurityPaperListBinding();
                                views.emptyText = emptyText;
                                views.progressPanel = progressPanel;
                                views.swipeRefreshLayout = swipeRefreshLayout;
                                views.listView = listView;
                                views.searchView = searchView;
                                binding = views;
                                setContentView(root);
                                // Injection must run before the adapter is built, because
                                // accountId is filled only by injection and the
                                // CategoryListAdapter constructor rejects a null accountId.
                                // loadPapers also needs application and accountId.
                                InjectionHelper.injectInstance(this, getClass(), this);
                                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new ScreenRefreshListener(this, 3));
                                ((InnerSearchView) binding.searchView).setListener(new SearchListener());

                                adapter = new CategoryListAdapter(this, accountId, new FavoriteListener());
                                ((CustomListView) binding.listView).setAdapter(adapter);
                                // searchQuery is still null here, so the first load passes a null
                                // name, the same as after a search cancel.
                                loadPapers(searchQuery);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Sends both requests as one batch: the category list, and the paper list filtered by name,
     * which may be null. Each response is filed in the KeyedValueStore under its response class
     * name. PapersLoadCallback.onSuccess reads the same keys, so changing one side alone breaks
     * the lookup.
     */
    public final void loadPapers(String name) {
        KeyedValueStore store = new KeyedValueStore();

        RequestBuilder session = application.createRequestBuilder();
        session.add(new GetSecurityPaperCategoryListRequest(accountId));
        // session.current is the request just added, so each receiver must be set right after its own
        // add call.
        session.current.responseSlot = store.expect(GetSecurityPaperCategoryListResponse.class.getName());
        session.add(new GetSecurityPaperListRequest(accountId, name));
        session.current.responseSlot = store.expect(GetSecurityPaperListResponse.class.getName());
        RequestBatch batch = session.build();
        // onSuccess casts its response to KeyedValueStore, which matches the store handed to
        // BatchResponseTask here.
        batch.submit(new BatchResponseTask<>(batch, store, CallbackFactory.create(new PapersLoadCallback(), this,
                (ProgressPanel) binding.progressPanel, (SwipeRefreshLayout) binding.swipeRefreshLayout)));
    }

    /**
     * Passes PaperActions favorite events to changeFavorite, reordering the arguments to
     * (activity, isFavorite, id).
     */
    public final class FavoriteListener implements PaperActions.StatusChangeListener {
        @Override
        public final void onStatusChange(String str, boolean z) {
            changeFavorite(SecurityPaperListActivity.this, z, str);
        }
    }

    /**
     * Sends the requested favorite state for one paper on this account. No local data changes
     * here; the list is refreshed only by ReloadCallback after the request succeeds.
     */
    public static void changeFavorite(SecurityPaperListActivity securityPaperListActivity, boolean isFavorite, String securityPaperId) {
        securityPaperListActivity.messenger
                .sendWithDefaults(new ChangeSecurityPaperFavoriteStatusRequest(isFavorite, securityPaperListActivity.accountId, securityPaperId),
                        CallbackFactory.create(new ReloadCallback(), securityPaperListActivity,
                                (ProgressPanel) securityPaperListActivity.binding.progressPanel,
                                (SwipeRefreshLayout) securityPaperListActivity.binding.swipeRefreshLayout));
    }

    public static final class ReloadCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object activityObject, Object response) {
            SecurityPaperListActivity activity = (SecurityPaperListActivity) activityObject;
            // Reloads with the current searchQuery so that a filtered list stays filtered after
            // the change.
            activity.loadPapers(activity.searchQuery);
        }
    }

    public static final class PapersLoadCallback extends AbstractWeakSendListener {
        @Override
        public final void onFinish(Object activityObject, boolean success) {
            SecurityPaperListActivity activity = (SecurityPaperListActivity) activityObject;
            ((CustomStateTextView) activity.binding.emptyText).setText(!success ? R.string.email_messages_list_title_error : !StringUtils
                    .isEmpty(activity.searchQuery) ? R.string.search_no_report_found : R.string.technical_state_message_no_data);

            if (!success) {
                // On failure the adapter gets empty data, so rows from an earlier load are
                // cleared, the count below becomes zero and the error text shows.
                SecurityPaperListActivity.showPapers(activity, Collections.<SecurityPaperCategoryMto>emptyList(), Collections.<SecurityPaperMto>emptyList());
            }

            // Visibility follows whatever data showPapers last assigned; with no data at all,
            // getCount is also zero.
            ViewUtils.setVisibleOrGone(activity.adapter.getCount() == 0, (CustomStateTextView) activity.binding.emptyText);
        }

        @Override
        public final void onSuccess(Object activityObject, Object responseObject) {
            SecurityPaperListActivity activity = (SecurityPaperListActivity) activityObject;
            KeyedValueStore response = (KeyedValueStore) responseObject;
            // Both arrays come from the store under the keys set in loadPapers; Arrays.asList
            // wraps them without copying.
            SecurityPaperListActivity.showPapers(activity,
                    Arrays.asList(((GetSecurityPaperCategoryListResponse) response.get(GetSecurityPaperCategoryListResponse.class.getName())).getCategories()),
                    Arrays.asList(((GetSecurityPaperListResponse) response.get(GetSecurityPaperListResponse.class.getName())).getSecurityPapers()));
        }
    }

    public final class SearchListener implements InnerSearchView.SearchListener {
        @Override
        public final void onQuerySubmitted(String searchText) {
            searchQuery = searchText;
            loadPapers(searchText);
        }

        @Override
        public final void onCancel() {
            searchQuery = null;
            loadPapers(null);
        }
    }

    /**
     * Groups the papers under each category whose id appears in the paper's own category ids.
     * Categories are walked in list order, so the map keys keep that order. A paper listed in two
     * categories appears under both, and a category with no matching paper never becomes a key.
     * Example: categories A(a), B(b), C(c), with P1 in [a, c] and P2 in [a], give A→[P1, P2] and
     * C→[P1], so the adapter shows two rows, A and then C.
     */
    public static void showPapers(SecurityPaperListActivity activity, List list, List list2) {
        CategoryListAdapter adapter = activity.adapter;
        SecurityPapersData data = new SecurityPapersData();
        data.papersByCategory = new LinkedHashMap();
        // A null list throws NullPointerException here before the adapter is touched, so the old
        // data stays in place.
        Preconditions.checkNotNull(list, "Category list can not be null!");
        Preconditions.checkNotNull(list2, "Papers list can not be null!");

        data.categories = list;
        data.papers = list2;

        for (SecurityPaperCategoryMto category : (List<SecurityPaperCategoryMto>) data.categories) {
            String categoryId = category.getId();
            for (SecurityPaperMto security : (List<SecurityPaperMto>) data.papers) {
                if (Arrays.asList(security.getCategories()).contains(categoryId)) {
                    HashMap map = (LinkedHashMap) data.papersByCategory;
                    List categoryPapers;
                    // A category's list is created when its first matching paper is found, so
                    // every stored list is non-empty; papers inside it keep the order of the
                    // papers list.
                    if (map.containsKey(category)) {
                        categoryPapers = (List) map.get(category);
                    } else {
                        categoryPapers = new ArrayList();
                        map.put(category, categoryPapers);
                    }
                    categoryPapers.add(security);
                }
            }
        }

        // data is assigned before rebuildItems because the adapter reads it in getCount,
        // getCategory and getItem.
        adapter.data = data;
        adapter.owner.rebuildItems();
    }
}
