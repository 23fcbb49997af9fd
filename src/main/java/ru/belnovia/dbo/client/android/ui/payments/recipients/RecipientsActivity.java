/*
 * Shows the payment recipients of one category. onCreate binds the views, wires the listeners and
 * starts a chain of server requests. First the category is fetched and its name becomes the header
 * title. Then the saved tags are fetched, and their ids, together with the category id, become the
 * search parameters the recipients view loads its list with. A submitted query opens a separate
 * search screen, activity results with request codes 1 and 2 are bound to handlers that restart
 * the chain, and a scanned barcode launches a pay-by-barcode operation.
 */
package ru.belnovia.dbo.client.android.ui.payments.recipients;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;
import ru.belnovia.dbo.client.protocol.payment.GetRecipientCategoryRequest;
import ru.belnovia.dbo.client.protocol.payment.PayByBarcodeOperation;
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto;
import ru.belnovia.dbo.client.protocol.payment.RecipientTagMto;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListRequest;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListResponse;

import unnamed.ActivityLauncher2;
import unnamed.ActivityResultInject;
import unnamed.ActivityResultRegistry;
import unnamed.AlertDialogHelper;
import unnamed.AppInject;
import unnamed.BarcodeResultListener;
import unnamed.CallbackFactory;
import unnamed.ClickAction2;
import unnamed.ClickAction3;
import androidx.fragment.app.FragmentManager;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.LaunchScannerAction;
import unnamed.OnActivityResult;
import com.google.common.base.Preconditions;
import unnamed.RecipientsBinding;
import unnamed.RecipientSearchParameters;
import unnamed.RemoteErrorException;
import unnamed.ServerSettings;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.Messenger;
import unnamed.RefreshListener2;

/**
 * Страница со списком получателей определенной категории.
 */
public final class RecipientsActivity extends SecuredNavigationActivity {

    public static final int REQUEST_CODE;

    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    /**
     * Holds every view found in onCreate and stays null until onCreate succeeds; the static
     * helpers and callbacks dereference it without checks.
     */
    public RecipientsBinding binding;

    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    @TypedExtraAnnotation
    private Messenger messenger;

    @Inject
    private RecipientCategoryMto category;

    @Inject
    private String categoryId;

    /**
     * Ids of the user's saved tags, replaced as a whole on each successful tag load.
     * applySearchParameters casts this to ArrayList, so anything assigned here must be an
     * ArrayList.
     */
    public List<String> tagIds = new ArrayList<>();
    /**
     * Built in onCreate around the fragment manager, a ScanResultListener and this class's name.
     */
    public LaunchScannerAction contentLoader;

    static {
        REQUEST_CODE = 0;
    }

    /**
     * Установка текущей категории получателей.
     * @param category Категория получателей.
     */
    public static void applyCategory(
            RecipientsActivity activity,
            RecipientCategoryMto category
    ) {
        activity.category = category;

        // A null category, which CategoryLoadCallback passes on error, clears the field but leaves
        // the header title as it was.
        if (category != null) {
            activity.binding.header.setTitle(category.getName());
        }
    }

    /**
     * Переход к окну поиска получателей.
     * @param text Начальный текст для поиска.
     */
    public static void openSearch(RecipientsActivity activity, String text) {
        String categoryId = activity.categoryId;
        ActivityLauncher2 launcher = new ActivityLauncher2(activity, FindRecipientsActivity.class);
        launcher.put(String.class, text);
        launcher.put(String.class, categoryId);

        // Code 2 matches the annotation on onSecondResultReload, the handler that calls
        // loadCategory.
        launcher.startForResult(2);
    }

    /**
     * Запросить список сохраненных тегов.
     */
    public static void loadSavedTags(RecipientsActivity activity) {
        // TagsLoadCallback casts its first argument to RecipientsActivity, matching the activity
        // passed here. As a static nested class it holds no implicit reference to an activity
        // instance.
        activity.messenger.sendWithDefaults(
                new GetSavedTagListRequest(),
                CallbackFactory.create(
                        new TagsLoadCallback(), activity, activity.binding.progress, activity.binding.refresh
                )
        );
    }

    /**
     * Установить параметры поиска получателей.
     */
    public static void applySearchParameters(RecipientsActivity activity) {
        // A new parameter object is built on each call from the current categoryId and tagIds, so
        // a later change to tagIds counts only after this method runs again.
        activity.binding.recipientsView.setSearchParameters(
                new RecipientSearchParameters(activity.categoryId, null, (ArrayList<String>) activity.tagIds)
        );

        // Loading comes after the parameters are set, so the list is fetched for this category and
        // tag set.
        activity.binding.recipientsView.loadRecipients();
    }

    /**
     * Обновить информацию о текущей категории получателей.
     */
    public final void loadCategory() {
        Messenger messenger = this.messenger;
        GetRecipientCategoryRequest request = new GetRecipientCategoryRequest(categoryId);
        CategoryLoadCallback callback = new CategoryLoadCallback();
        RecipientsBinding viewBinding = this.binding;

        // Starts the chain. CategoryLoadCallback applies the category and requests the saved tags,
        // and the tags callback reloads the recipients, so one call refreshes the title, the tag
        // icon and the list.
        messenger.sendWithDefaults(
                request,
                CallbackFactory.create(
                    callback,
                    this,
                    viewBinding.progress,
                    viewBinding.refresh
                )
        );
    }

    /**
     * Both annotated handlers restart the whole load chain. Code 1 also names RESULT_OK; code 2
     * names no result code.
     */
    @OnActivityResult(value = 1, resultCode = Activity.RESULT_OK)
    private void onFirstResultReload(Intent data) {
        this.loadCategory();
    }

    @OnActivityResult(2)
    private void onSecondResultReload(Intent data) {
        this.loadCategory();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also handed to the injected registry, the only link in this class between
        // onActivityResult and the annotated handlers above.
        this.activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Holds the id of the view being looked up, so a failed lookup leaves the id of the first
        // missing view here for the exception below.
        int missingId;

        View view = getLayoutInflater().inflate(2131558773, null, false);

        missingId = me.zhanghai.android.materialprogressbar.R.id.actions;
        // Each lookup runs only if the one before it found its view. All nine views must exist
        // before the binding is created; otherwise control falls through to the exception. For
        // example, if header is missing, missingId still holds R.id.header and the message ends
        // with its resource name.
        LinearLayout actions = (LinearLayout) ViewFinder.findViewByIdRecursive(missingId, view);
        if (actions != null) {
            missingId = me.zhanghai.android.materialprogressbar.R.id.actionCard;
            ImageView actionCard = (ImageView) ViewFinder.findViewByIdRecursive(missingId, view);
            if (actionCard != null) {
                missingId = me.zhanghai.android.materialprogressbar.R.id.header;
                AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(missingId, view);
                if (header != null) {
                    missingId = me.zhanghai.android.materialprogressbar.R.id.header_action;
                    ImageView headerAction = (ImageView) ViewFinder.findViewByIdRecursive(missingId, view);
                    if (headerAction != null) {
                        missingId = me.zhanghai.android.materialprogressbar.R.id.headerSearch;
                        InnerSearchView headerSearch = (InnerSearchView) ViewFinder.findViewByIdRecursive(missingId, view);
                        if (headerSearch != null) {
                            missingId = me.zhanghai.android.materialprogressbar.R.id.progress;
                            ProgressPanel progress = (ProgressPanel) ViewFinder.findViewByIdRecursive(missingId, view);
                            if (progress != null) {
                                missingId = me.zhanghai.android.materialprogressbar.R.id.recipients;
                                RecipientsView recipientsView = (RecipientsView) ViewFinder.findViewByIdRecursive(missingId, view);
                                if (recipientsView != null) {
                                    missingId = me.zhanghai.android.materialprogressbar.R.id.refresh;
                                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(missingId, view);
                                    if (refresh != null) {
                                        missingId = me.zhanghai.android.materialprogressbar.R.id.tagBtn;
                                        ImageView tagBtn = (ImageView) ViewFinder.findViewByIdRecursive(missingId, view);
                                        if (tagBtn != null) {
                                            // The inflated root itself must be a LinearLayout, or
                                            // this cast throws ClassCastException.
                                            LinearLayout rootView = (LinearLayout) view;

                                            this.binding = new RecipientsBinding(
                                                    rootView, actions,
                                                    actionCard, header,
                                                    headerAction, headerSearch,
                                                    progress, recipientsView,
                                                    refresh, tagBtn
                                            );

                                            setContentView(rootView);
                                            // The injection call stays ahead of loadCategory,
                                            // which reads the annotated messenger and categoryId
                                            // fields.
                                            InjectionHelper.injectInstance(this, RecipientsActivity.class, this);

                                            binding.header.setActions(binding.actions);
                                            binding.refresh.setOnRefreshListener(new RefreshListener2(this, 7));
                                            binding.actionCard.setOnClickListener(new ViewClickHandler(8, this));
                                            binding.headerAction.setOnClickListener(new ClickAction2(11, this));
                                            binding.tagBtn.setOnClickListener(new ClickAction3(1));
                                            binding.headerSearch.setListener(new SearchHandler());
                                            // The recipients view shares the screen's progress
                                            // panel and refresh layout, the same two views that
                                            // loadCategory and loadSavedTags pass with each
                                            // request.
                                            binding.recipientsView.progress = binding.progress;
                                            binding.recipientsView.refresh = binding.refresh;
                                            binding.recipientsView.setEmptyResultsText(2131886793);

                                            FragmentManager fragmentManager = getSupportFragmentManager();
                                            ScanResultListener scanResultListener = new ScanResultListener();
                                            String name = RecipientsActivity.class.getName();

                                            this.contentLoader = new LaunchScannerAction(fragmentManager, scanResultListener, name);

                                            // First request of the load chain; it runs only after
                                            // every view is bound and every listener is set.
                                            loadCategory();

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        String formatted = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));

        throw new NullPointerException(formatted);
    }

    public final class SearchHandler implements InnerSearchView.SearchListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onQuerySubmitted(String query) {
            // Each submitted query opens the search screen for the current category; cancelling
            // does nothing here.
            RecipientsActivity.openSearch(RecipientsActivity.this, query);
        }
    }

    public final class ScanResultListener implements BarcodeResultListener {

        @Override
        public void onScanError(String barcode) {
            // The string received on error is shown as it is in a message dialog.
            AlertDialogHelper.showMessage(RecipientsActivity.this, barcode);
        }

        @Override
        public void onBarcodeScanned(String barcode) {
            Object[] args = new Object[0];
            RecipientsActivity recipientsActivity = RecipientsActivity.this;
            // Guava's checkNotNull throws NullPointerException with these messages, so a null
            // barcode never reaches PayByBarcodeOperation.
            Preconditions.checkNotNull(recipientsActivity, "Context must be not null", args);
            Preconditions.checkNotNull(barcode, "Barcode must be not null");

            OperationInvocation operation = PayByBarcodeOperation.create(barcode);

            // Launched with an empty aspect array, so only the barcode operation itself is passed
            // on.
            AspectExecuteOperationActivity.Launcher.launch(
                    recipientsActivity,
                    operation,
                    new unnamed.Aspect[0]
            );
        }
    }

    public static final class TagsLoadCallback extends AbstractWeakSendListener {

        public void onSuccess(Object obj, Object response) {
            RecipientsActivity recipientsActivity = (RecipientsActivity) obj;
            GetSavedTagListResponse getSavedTagListResponse = (GetSavedTagListResponse) response;

            // Only each tag's id is kept, in response order and with duplicates; a null tag list
            // from the response throws in the loop below.
            ArrayList<String> arrayList = new ArrayList<>();

            for (RecipientTagMto tag : getSavedTagListResponse.getTags()) {
                arrayList.add(tag.getId());
            }

            // Set the icon depending on whether there are saved tags or not.
            recipientsActivity.binding.actionCard.setImageResource(
                arrayList.isEmpty()
                ? 2131231264
                : 2131231261
            );

            // The new list replaces tagIds before applySearchParameters reads it, so the reload
            // uses exactly these ids. An empty response still triggers a reload, with no tag ids.
            recipientsActivity.tagIds = arrayList;

            // Apply parameters to search recipients.
            RecipientsActivity.applySearchParameters(recipientsActivity);
        }

        public void onError(Object obj, Object request, Throwable error) {
            RecipientsActivity recipientsActivity = (RecipientsActivity) obj;
            // On failure the icon falls back to the same drawable as the no-tags case, tagIds
            // keeps its previous value, and setError is called instead of a reload.
            recipientsActivity.binding.actionCard.setImageResource(2131231264);
            recipientsActivity.binding.recipientsView.setError();
        }

    }

    public static final class CategoryLoadCallback extends AbstractWeakSendListener {

        public void onSuccess(Object obj, Object response) {
            RecipientsActivity recipientsActivity = (RecipientsActivity) obj;
            RecipientCategoryMto category = (RecipientCategoryMto) response;

            // Tags are requested only after the category is applied, so the header title is set
            // before the list loads.
            RecipientsActivity.applyCategory(recipientsActivity, category);
            RecipientsActivity.loadSavedTags(recipientsActivity);
        }

        public void onError(Object obj, Object request, Throwable error) {
            RecipientsActivity recipientsActivity = (RecipientsActivity) obj;

            Throwable remoteErrorException = error instanceof RemoteErrorException
                ? error
                : null;

            // On error the chain stops here: the category is cleared, the title stays unchanged,
            // and neither tags nor recipients are requested.
            RecipientsActivity.applyCategory(recipientsActivity, null);
            recipientsActivity.binding.recipientsView.setError();
        }

    }
}
