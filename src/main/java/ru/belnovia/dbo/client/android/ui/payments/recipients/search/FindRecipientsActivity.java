/*
 * Searches payment recipients by category, search text and the user's saved tags. onCreate and
 * applySearchKey both go through loadSavedTags first. Its callback stores the saved tag ids in
 * selectedTags and calls applySearchParameters, which hands category, text and tag ids to
 * RecipientsView and starts loading. categoryId and filter are injected in onCreate before the
 * header's search text is filled.
 */
package ru.belnovia.dbo.client.android.ui.payments.recipients.search;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.payment.RecipientTagMto;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListRequest;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListResponse;

import unnamed.Inject;
import unnamed.RecipientSearchParameters;
import unnamed.RefreshListener2;
import unnamed.ControllerGraph;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.ViewClickHandler;
import unnamed.ServerSettings;
import unnamed.Messenger;
import unnamed.CallbackFactory;
import unnamed.TypedExtraAnnotation;

public final class FindRecipientsActivity extends SecuredNavigationActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Filled by injectInstance in onCreate, as is filter below.
     */
    @Inject(
            order = 1
    )
    private String categoryId;
    public ControllerGraph binding;
    @Inject
    private String filter;
    /**
     * Starts empty and is replaced as a whole by LoadSavedTagsCallback on every successful tag
     * load.
     */
    public List<String> selectedTags = new ArrayList();
    @TypedExtraAnnotation
    private ServerSettings serverSettings;
    @TypedExtraAnnotation
    private Messenger messenger;

    // Takes the search key from the header and reloads the saved tags before searching.
    public static void applySearchKey(FindRecipientsActivity activity) {
        // Stored before the reload, so applySearchParameters reads the new text once the tags
        // arrive.
        activity.filter = ((AppScreenHeader) activity.binding.header).getSearchKey();
        activity.loadSavedTags();
    }

    public static void applySearchParameters(FindRecipientsActivity activity) {
        RecipientsView recipientsView = (RecipientsView) activity.binding.recipientsView;
        List<String> tags = activity.selectedTags;
        String categoryId = activity.categoryId;
        String filter = activity.filter;
        // The cast holds because both the field initializer and LoadSavedTagsCallback assign an
        // ArrayList.
        ArrayList<String> tagIds = (ArrayList) tags;
        // Parameters are set before loadRecipients, so the load uses the new category, text and
        // tags.
        recipientsView.setSearchParameters(new RecipientSearchParameters(categoryId, filter, tagIds));
        ((RecipientsView) activity.binding.recipientsView).loadRecipients();
    }

    public final void loadSavedTags() {
        Messenger messenger = this.messenger;
        GetSavedTagListRequest request = new GetSavedTagListRequest();
        FindRecipientsActivity.LoadSavedTagsCallback callback = new FindRecipientsActivity.LoadSavedTagsCallback();
        ControllerGraph graph = binding;
        // The progress panel and refresh layout are passed along with the callback for this
        // request.
        messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, (ProgressPanel) graph.progressPanel,
                (SwipeRefreshLayout) graph.refreshLayout));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558542, null, false);
        // Tracks the lookup in progress so the exception at the end names the first missing view.
        int id = 2131362249;
        AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view);
        if (header != null) {
            id = 2131362601;
            ProgressPanel panel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
            if (panel != null) {
                id = 2131362622;
                RecipientsView recipientsView = (RecipientsView) ViewFinder.findViewByIdRecursive(2131362622, view);
                if (recipientsView != null) {
                    id = 2131362626;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                    if (refreshLayout != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new ControllerGraph(root, header, panel, recipientsView, refreshLayout);
                        setContentView(root);
                        // Must come before setSearchText, because filter is set only by this
                        // injection.
                        InjectionHelper.injectInstance(this, FindRecipientsActivity.class, this);
                        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new RefreshListener2(this, 8));
                        ((AppScreenHeader) binding.header).setOnSearchClickListener(new ViewClickHandler(5, this));
                        ((AppScreenHeader) binding.header).setSearchMode(true);
                        ((AppScreenHeader) binding.header).setSearchText(filter);
                        ControllerGraph graph = binding;
                        RecipientsView list = (RecipientsView) graph.recipientsView;
                        ProgressPanel progressPanel = (ProgressPanel) graph.progressPanel;
                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) graph.refreshLayout;
                        // RecipientsView reuses this screen's progress panel and refresh layout
                        // for its own loads.
                        list.progress = progressPanel;
                        list.refresh = refresh;
                        ((RecipientsView) binding.recipientsView).setEmptyResultsText(2131886794);
                        // The first search waits until the saved tags are known.
                        loadSavedTags();
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public static final class LoadSavedTagsCallback extends AbstractWeakSendListener {
        @Override
        public final void onError(Object target, Object request, Throwable error) {
            ((RecipientsView) ((FindRecipientsActivity) target).binding.recipientsView).setError();
        }

        @Override
        public final void onSuccess(Object target, Object result) {
            // Collects only the ids. For example, saved tags with ids "a" and "b" give ["a", "b"],
            // and an empty array gives an empty list, so the search runs with no tags.
            ArrayList tagIds = new ArrayList();
            RecipientTagMto[] tags = ((GetSavedTagListResponse) result).getTags();
            int count = tags.length;

            for (int i = 0; i < count; ++i) {
                tagIds.add(tags[i].getId());
            }

            ((FindRecipientsActivity) target).selectedTags = tagIds;
            FindRecipientsActivity.applySearchParameters((FindRecipientsActivity) target);
        }
    }
}
