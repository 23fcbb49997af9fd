/*
 * Shows a screen where the user ticks loyalty transaction categories and sends the ticked ones
 * back to the caller. onCreate inflates the layout and checks each required view, then builds the
 * binding and runs injection. It seeds the adapter's selection from the injected list, then asks
 * the injected messenger for the category list. CategoryLoadCallback puts the response into the
 * adapter and, once the request ends, shows or hides the state text. Leaving by system back or the
 * header action serializes the adapter's selected items into the result intent under
 * TRANSACTION_CATEGORY_KEY.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.PageMto;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyCategoryListRequest;
import ru.belnovia.dbo.client.protocol.loyalty.GetLoyaltyCategoryListResponse;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;

import unnamed.Serialization;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;
import unnamed.BindingViewHolder;
import unnamed.CallbackFactory;
import unnamed.CategoryPickerBinding;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.Messenger;
import com.elvonix.messenger.weak.AbstractWeakSendListener;
import unnamed.SelectableAdapter;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class LoyaltyTransactionCategoryPickerActivity extends SecuredNavigationActivity {

    /**
     * Result extra key: onBackPressed writes the serialized selection under it, and the category
     * picker view reads it back with the same constant.
     */
    public static final String TRANSACTION_CATEGORY_KEY = KeyBuilder.build(".TRANSACTION_CATEGORY_KEY",
            LoyaltyTransactionCategoryPickerActivity.class);

    /**
     * Categories the caller had already chosen. This field is filled by
     * InjectionHelper.injectInstance in onCreate, so it must not be read before that call; it is
     * used only to seed the adapter's selection.
     */
    @Inject private List<LoyaltyCategoryMto> selected;

    /**
     * Messenger that loadCategories uses to send the list request; it is set during the same
     * injection step.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Read by CategoryLoadCallback through the owner reference it receives, not through a field of
     * its own.
     */
    public CategoryPickerBinding binding;
    public CategoryAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the returned view is the layout's own root; it is cast to
        // LinearLayout below and given to setContentView.
        View view = getLayoutInflater().inflate(2131558589, null, false);
        // Look up the required views; the id of the first missing one is reported
        int missingId = 2131361993;
        // Each nested lookup sets missingId before it searches, so when a lookup returns null the
        // exception names exactly that view. For example, if the header is absent, missingId
        // already holds the header's id when the chain stops.
        CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findViewByIdRecursive(2131361993, view);
        if (recyclerView != null) {
            missingId = 2131362026;
            ImageView actionView = (ImageView) ViewFinder.findViewByIdRecursive(2131362026, view);
            if (actionView != null) {
                missingId = 2131362167;
                CustomStateTextView stateView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
                if (stateView != null) {
                    missingId = 2131362249;
                    AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view);
                    if (header != null) {
                        missingId = 2131362601;
                        ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                        if (progressPanel != null) {
                            missingId = 2131362626;
                            SwipeRefreshLayout refreshLayout =
                                    (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                            if (refreshLayout != null) {
                                // The inflated root must itself be a LinearLayout, or this cast
                                // throws ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                binding = new CategoryPickerBinding(actionView, root, refreshLayout, recyclerView,
                                        progressPanel, header, stateView);
                                setContentView(root);

                                // Injection runs after setContentView but before selected is used
                                // below; if it ran later, selected would still be null and new
                                // HashSet<>(null) would throw.
                                InjectionHelper.injectInstance(this, getClass(), this);

                                binding.header.setActions(binding.actionView);
                                binding.header.setTitle(2131886567);

                                // Pull-to-refresh repeats the same request; refreshLayout is also
                                // handed to the callback wrapper inside loadCategories.
                                binding.refreshLayout.setOnRefreshListener(this::loadCategories);
                                // Routes the header action through onBackPressed so the selection
                                // is returned exactly as it is on system back.
                                binding.actionView.setOnClickListener(v -> onBackPressed());

                                adapter = new CategoryAdapter();
                                // The selection is set from a set copy of the injected list before
                                // any items are loaded.
                                adapter.setSelection(new HashSet<>(selected));
                                RecyclerView list = binding.recyclerView;
                                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
                                decoration.setLastItemDecorated(false);
                                list.addItemDecoration(decoration);
                                binding.recyclerView.setAdapter(adapter);

                                // The first load starts only after adapter is assigned, because
                                // the callback writes into activity.adapter.
                                loadCategories();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Requests every category in one call with NO_PAGING. CallbackFactory wraps the callback
     * together with this activity as owner, the progress panel and the refresh layout.
     */
    public final void loadCategories() {
        final var request = new GetLoyaltyCategoryListRequest(PageMto.NO_PAGING);
        final var callback = new CategoryLoadCallback();
        messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, binding.progressPanel,
                binding.refreshLayout));
    }

    /**
     * The result is set before super.onBackPressed finishes the activity, so the caller receives
     * RESULT_OK carrying whatever the adapter currently reports as selected.
     */
    @Override
    public final void onBackPressed() {
        final var categories = adapter.getSelectedItems();
        final var result = new Intent();
        result.putExtra(TRANSACTION_CATEGORY_KEY, Serialization.serialize(categories));
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    /**
     * Row holder that binds the category's name property to the title view of the row layout.
     */
    public static final class CategoryViewHolder extends BindingViewHolder<LoyaltyCategoryMto> {

        public CategoryViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public final WidgetBinding createBinding(View view) {
            BindingBuilder<LoyaltyCategoryMto> builder = new BindingBuilder<>(view);
            builder.setBeanClass(LoyaltyCategoryMto.class);
            builder.bindViewProperty(me.zhanghai.android.materialprogressbar.R.id.title, "name");
            return builder.createBinding();
        }
    }

    /**
     * The selection is set on this adapter before its items load; rows use the same layout id as
     * the type picker's rows.
     */
    public static final class CategoryAdapter
            extends SelectableAdapter<LoyaltyCategoryMto, CategoryViewHolder> {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new CategoryViewHolder(parent, 2131558483);
        }

    }

    public static final class CategoryLoadCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object owner, Object result) {
            // The owner is cast back to the activity on each call, rather than the listener
            // holding a reference of its own.
            LoyaltyTransactionCategoryPickerActivity activity = (LoyaltyTransactionCategoryPickerActivity) owner;
            GetLoyaltyCategoryListResponse response = (GetLoyaltyCategoryListResponse) result;
            // The response's category array is wrapped as a list and passed whole to the adapter's
            // selectAll.
            activity.adapter.selectAll(Arrays.asList(response.getCategories()));
        }

        @Override
        public final void onFinish(Object owner, boolean success) {
            LoyaltyTransactionCategoryPickerActivity activity = (LoyaltyTransactionCategoryPickerActivity) owner;
            // The state text is visible only when the adapter has no items. Its message depends on
            // success, so an empty but successful load and a failed load show different texts.
            ViewUtils.setVisibleOrGone(activity.adapter.isEmpty(), activity.binding.stateView);
            activity.binding.stateView.setText(success ? 2131886448 : 2131886822);
        }

    }

}
