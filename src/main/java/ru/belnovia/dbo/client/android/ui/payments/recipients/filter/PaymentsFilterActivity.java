/*
 * Lets the user choose which recipient tags to save as their filter. onCreate checks and binds the
 * layout, builds a selectable tag list, and loads all recipient tags together with the user's
 * saved tags in one batched request. LoadTagsCallback then sets the loaded flag, preselects saved
 * tags, and switches the empty-state text, save button and clear icon. saveTags sends the chosen
 * ids only after a successful load. SaveTagsCallback then sets the result and closes the screen
 * whether or not the save failed.
 */
package ru.belnovia.dbo.client.android.ui.payments.recipients.filter;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.payment.GetRecipientTagListRequest;
import ru.belnovia.dbo.client.protocol.payment.GetRecipientTagListResponse;
import ru.belnovia.dbo.client.protocol.payment.RecipientTagMto;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListRequest;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListResponse;
import ru.belnovia.dbo.client.protocol.user.SaveTagListRequest;

import unnamed.RequestBuilder;
import unnamed.BindingBuilder;
import unnamed.BatchResponseTask;
import unnamed.ResponseHolder;
import unnamed.CameraInfoWrapper;
import unnamed.AlertDialogHelper;
import unnamed.ResponseSlot;
import unnamed.RefreshListener2;
import unnamed.BindingViewHolder;
import unnamed.WidgetBinding;
import unnamed.SelectableAdapter;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.ViewUtils;
import unnamed.ClickDispatcher;
import unnamed.Messenger;
import unnamed.CallbackFactory;
import unnamed.ScreenBinding;
import unnamed.RequestBatch;
import unnamed.CommonUtils2;
import unnamed.TypedExtraAnnotation;
import unnamed.AppInject;

public final class PaymentsFilterActivity extends SecuredNavigationActivity {
    @AppInject
    private AndroidApplication application;
    /**
     * Created in onCreate before loadTags runs, so every callback below can use it without a null
     * check.
     */
    public PaymentsFilterActivity.RecipientTagAdapter adapter;
    public ScreenBinding binding;
    /**
     * Set only in LoadTagsCallback.onSuccess. While it is false, saveTags sends nothing, so no
     * selection is saved before the server's lists have arrived.
     */
    public boolean loaded = false;
    @TypedExtraAnnotation
    private Messenger messenger;

    // Sends the ids of the selected tags; does nothing until the tag lists are loaded.
    public static void saveTags(PaymentsFilterActivity activity) {
        if (activity.loaded) {
            ArrayList selected = activity.adapter.getSelectedItems();
            ArrayList ids = new ArrayList<>();
            // getSelectedItems returns a raw list that is read as RecipientTagMto. An element of
            // another type would throw ClassCastException inside this loop.
            for (RecipientTagMto mto : (ArrayList<RecipientTagMto>) selected) {
                ids.add(mto.getId());
            }
            // With nothing selected, this still sends the request, carrying an empty id array.
            activity.messenger.sendWithDefaults(new SaveTagListRequest((String[]) ids.toArray(new String[0])),
                    CallbackFactory.create(new PaymentsFilterActivity.SaveTagsCallback(), activity,
                            activity.binding.progressPanel));
        }
    }

    // Requests all recipient tags and the saved tags in one batch.
    public final void loadTags() {
        // One holder gathers both responses by type. onSuccess later reads each response back with
        // slot(class).
        ResponseHolder responses = new ResponseHolder();
        RequestBuilder session = application.createRequestBuilder();
        session.add(new GetRecipientTagListRequest(PageMto.NO_PAGING));
        ResponseSlot recipientTags = responses.slot(GetRecipientTagListResponse.class);
        // Each response slot must be attached right after its own add, because current refers to
        // the request added most recently; swapping the order would pair a request with the wrong
        // response type.
        session.current.responseSlot = recipientTags;
        session.add(new GetSavedTagListRequest());
        ResponseSlot savedTags = responses.slot(GetSavedTagListResponse.class);
        session.current.responseSlot = savedTags;
        RequestBatch call = session.build();
        // The holder is handed to the task, and LoadTagsCallback.onSuccess receives it as its
        // result and casts it back to ResponseHolder.
        call.submit(new BatchResponseTask<>(call, responses, CallbackFactory.create(
                new PaymentsFilterActivity.LoadTagsCallback(), this, binding.progressPanel, binding.refreshLayout)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. The root must be a LinearLayout because it is cast to one
        // before setContentView.
        View view = getLayoutInflater().inflate(2131558722, null, false);
        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first missing view. For example, if the button is found but the image is not, id is
        // 2131362027 when control falls through.
        int id = 2131361915;
        CustomStateButton button = (CustomStateButton) ViewFinder.findViewByIdRecursive(2131361915, view);
        if (button != null) {
            id = 2131362027;
            ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131362027, view);
            if (imageView != null) {
                id = 2131362167;
                CustomStateTextView textView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
                if (textView != null) {
                    id = 2131362249;
                    AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view);
                    if (header != null) {
                        id = 2131362598;
                        CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(2131362598, view);
                        if (recyclerView != null) {
                            id = 2131362601;
                            ProgressPanel panel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                            if (panel != null) {
                                id = 2131362626;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                                if (refreshLayout != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new ScreenBinding(root, button, imageView, textView, header, recyclerView,
                                            panel, refreshLayout);
                                    setContentView(root);
                                    // Fills the injected fields after the content view is set. The
                                    // application field is needed by loadTags, which is called at
                                    // the end of this branch.
                                    InjectionHelper.injectInstance(this, PaymentsFilterActivity.class, this);
                                    binding.header.setActions(binding.imageView);
                                    binding.refreshLayout.setOnRefreshListener(new RefreshListener2(this, 6));
                                    // The clear icon drops every selection in the adapter.
                                    binding.imageView.setOnClickListener(v -> adapter.deselectAll());
                                    binding.saveButton.setOnClickListener(new ClickDispatcher(6, this));
                                    adapter = new PaymentsFilterActivity.RecipientTagAdapter();
                                    RecyclerView list = binding.recyclerView;
                                    MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
                                    // Leaves the last row without a divider.
                                    decoration.setLastItemDecorated(false);
                                    list.addItemDecoration(decoration);
                                    binding.recyclerView.setAdapter(adapter);
                                    loadTags();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Receives the activity as the target argument and casts it back in each callback.
     */
    public static final class LoadTagsCallback extends AbstractWeakSendListener {
        /**
         * Only flags the adapter; the visible text for the failure case is set in onFinish.
         */
        @Override
        public final void onError(Object target, Object request, Throwable error) {
            ((PaymentsFilterActivity) target).adapter.setError();
        }

        @Override
        public final void onFinish(Object target, boolean failed) {
            PaymentsFilterActivity activity = (PaymentsFilterActivity) target;
            boolean empty = activity.adapter.isEmpty();
            ViewUtils.setVisibleOrGone(empty, activity.binding.textView);
            ViewUtils.setVisibleOrGone(!empty, activity.binding.saveButton);
            activity.binding.imageView.setEnabled(!empty);
            int textId;
            // The same text view shows one message after a failure and another after an empty
            // success.
            if (failed) {
                textId = 2131886448;
            } else {
                textId = 2131886822;
            }

            activity.binding.textView.setText(textId);
        }

        @Override
        public final void onSuccess(Object target, Object result) {
            PaymentsFilterActivity activity = (PaymentsFilterActivity) target;
            ResponseHolder responses = (ResponseHolder) result;
            activity.loaded = true;
            // Both arrays are wrapped as fixed-size lists; the saved list is also checked against
            // the full list below.
            List allTags = Arrays.asList(((GetRecipientTagListResponse) responses.slot(GetRecipientTagListResponse.class).getValue()).getRecipientTags());
            List savedTags = Arrays.asList(((GetSavedTagListResponse) responses.slot(GetSavedTagListResponse.class).getValue()).getTags());
            Objects.requireNonNull(savedTags);
            // Keeps the entries of allTags that the CameraInfoWrapper built from savedTags
            // accepts, and uses them as the initial selection.
            List selected = CommonUtils2.filter(allTags, new CameraInfoWrapper(savedTags));
            // The selection is stored before allTags is handed to the adapter in the next call.
            activity.adapter.setSelection(new HashSet<>(selected));
            activity.adapter.selectAll(allTags);
            // Some saved tags are no longer offered by the server.
            if (!allTags.containsAll(savedTags)) {
                AlertDialogHelper.showMessage(activity, 2131886792);
            }

        }
    }

    /**
     * Inflates each row from a fixed layout and binds it through RecipientTagViewHolder.
     */
    public static final class RecipientTagAdapter extends SelectableAdapter<RecipientTagMto, PaymentsFilterActivity.RecipientTagViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
            return new PaymentsFilterActivity.RecipientTagViewHolder(group, 2131558482);
        }
    }

    public static final class RecipientTagViewHolder extends BindingViewHolder<RecipientTagMto> {
        @Override
        public final WidgetBinding createBinding(View view) {
            // Binds the bean's name property to the view with id 2131362468 in each row.
            BindingBuilder builder = new BindingBuilder<>(view);
            builder.setBeanClass(RecipientTagMto.class);
            builder.bindViewProperty(2131362468, "name");
            return builder.createBinding();
        }

        public RecipientTagViewHolder(ViewGroup group, int layoutId) {
            super(group, layoutId);
        }
    }

    /**
     * Closes the filter screen after a save attempt, successful or not.
     */
    public static final class SaveTagsCallback extends AbstractWeakSendListener {
        @Override
        public final void onFinish(Object target, boolean failed) {
            ((PaymentsFilterActivity) target).setResult(-1);
            ((PaymentsFilterActivity) target).finish();
        }

        @Override
        public final void onSuccess(Object target, Object result) {
            PaymentsFilterActivity activity = (PaymentsFilterActivity) target;
            Void value = (Void) result;
        }
    }
}
