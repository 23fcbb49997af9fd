/*
 * Shows the user's accounts and cards as a selectable list and hands the chosen ones back to the
 * caller as serialized bytes. onCreate builds the screen by hand and seeds the adapter's selection
 * from the injected `selected` list. It then calls loadProducts, which sends a product-list
 * request through the injected messenger. EnrollmentLoadCallback sorts the reply with
 * EnrollmentTypeComparator, passes it to the adapter, and toggles the message text when the
 * request ends. Pressing back packs the adapter's selected items under selectionKey as an OK
 * result.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.Serialization;
import unnamed.BindingViewHolder;
import unnamed.CallbackFactory;
import unnamed.KeyBuilder;
import unnamed.ClickAction9;
import unnamed.EnrollmentBinding;
import unnamed.Inject;
import unnamed.TypedExtraAnnotation;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.ProductNumberExtractor;
import unnamed.RefreshListener2;
import unnamed.SelectableAdapter;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;

public final class TransactionEnrollmentPickerActivity extends SecuredNavigationActivity {
    
    /**
     * Extra key under which the chosen products are returned; whoever reads the result must use
     * this same key.
     */
    public static final String selectionKey = KeyBuilder.build(".TRANSACTION_ENROLLMENT_KEY", TransactionEnrollmentPickerActivity.class);
    public static final String TAG = TransactionEnrollmentPickerActivity.class.getSimpleName();
    /**
     * Response handler for loadProducts. It receives the activity as a plain Object and casts it,
     * so it may only be paired with this activity, as loadProducts does through
     * CallbackFactory.create.
     */
    public static final class EnrollmentLoadCallback extends AbstractWeakSendListener {
        @Override
        public final void onFinish(Object activity, boolean empty) {
            final TransactionEnrollmentPickerActivity self = (TransactionEnrollmentPickerActivity) activity;
            // The message view is visible only while the adapter holds no items, so a finished
            // request over an already filled list leaves the message hidden.
            ViewUtils.setVisibleOrGone(self.adapter.isEmpty(), self.binding.textView);
            // The `empty` flag alone decides which of the two message texts is shown.
            self.binding.textView.setText(empty ? 2131886450 : 2131886822);
        }
        @Override
        public final void onSuccess(Object activity, Object res) {
            final TransactionEnrollmentPickerActivity self = (TransactionEnrollmentPickerActivity) activity;
            final GetProductListResponse response = (GetProductListResponse)(res);
            // Arrays.asList wraps the response's array without copying, so the sort below also
            // reorders that array in place.
            final List<ProductMto> enrollments = Arrays.asList(response.getProducts());
            // Collections.sort is stable, so products of the same type keep the order in which the
            // server sent them.
            Collections.sort(enrollments, new EnrollmentTypeComparator());
            self.adapter.selectAll(enrollments);
        }
    }
    /**
     * Binds one product row: the "name" property goes to one view, and the other view gets the
     * bean passed through ProductNumberExtractor.
     */
    public static final class EnrollmentViewHolder extends BindingViewHolder<ProductMto>{
        public EnrollmentViewHolder(ViewGroup viewGroup, int layout) {
            super(viewGroup, layout);
        }
        @Override
        public final WidgetBinding createBinding(View itemView) {
            BindingBuilder<ProductMto> binder = new BindingBuilder<ProductMto>(itemView);
            binder.setBeanClass(ProductMto.class);
            binder.bindViewProperty(2131362468, "name");
            binder.bindViewResolver(2131362500, new BeanResolver());
            binder.setLastConverter(new ProductNumberExtractor());
            return binder.createBinding();
        }
    }
    /**
     * Every row is built from the single layout that is passed to EnrollmentViewHolder.
     */
    public static final class EnrollmentAdapter extends SelectableAdapter<ProductMto, EnrollmentViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new EnrollmentViewHolder(viewGroup, 2131558481);
        }
    }
    /**
     * Orders products by type in reverse of ProductTypeMto's natural order: type2.compareTo(type1)
     * is positive when item1's type sorts first, so item1 ends up after item2. Each product needs
     * a non-null reference and type, or compare throws.
     */
    public static final class EnrollmentTypeComparator implements Comparator<ProductMto> {
        @Override
        public final int compare(ProductMto item1, ProductMto item2) {
            final ProductTypeMto type1 = item1.getReference().getType();
            final ProductTypeMto type2 = item2.getReference().getType();
            return type2.compareTo(type1);
        }
    }
    public EnrollmentBinding binding;
    /**
     * Preselected products, expected to be filled by injectInstance in onCreate; it must be
     * non-null by then, because copying a null collection into a HashSet throws.
     */
    @Inject private List<ProductMto> selected;
    /**
     * Used by loadProducts, so it must be set by injectInstance before the first load.
     */
    @TypedExtraAnnotation private Messenger messenger;
    public EnrollmentAdapter adapter;

    @Override
    public final void onBackPressed() {
        // The result is set before super.onBackPressed, because that call finishes the activity
        // and a result set afterwards would not reach the caller.
        ArrayList<ProductMto> all = adapter.getSelectedItems();
        Intent data = new Intent();
        // The selected list travels as one byte-array extra under selectionKey.
        data.putExtra(selectionKey, Serialization.serialize(all));
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558837, null, false);
        // Each required view is looked up in turn; a missing one is reported by its resource name.
        int id = 2131362026;
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131362026, view);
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
                        ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                        if (progressPanel != null) {
                            id = 2131362626;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                            if (refreshLayout != null) {
                                // The inflated root itself is cast, so the layout's top element
                                // must be a LinearLayout.
                                LinearLayout rootView = (LinearLayout) view;
                                this.binding = new EnrollmentBinding(imageView, rootView, refreshLayout, recyclerView, progressPanel, header, textView);
                                setContentView(rootView);
                                // Injection runs after the content view is set and before
                                // `selected` and `messenger` are read below.
                                InjectionHelper.injectInstance(this, TransactionEnrollmentPickerActivity.class, this);
                                binding.header.setTitle(2131887008);
                                binding.header.setActions(binding.imageView);
                                adapter = new EnrollmentAdapter();
                                // The selection is copied into a new set, so the adapter's changes
                                // never alter the injected list. Duplicate products collapse
                                // according to their equals and hashCode.
                                adapter.setSelection(new HashSet<ProductMto>(selected));
                                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
                                // The final row gets no divider beneath it.
                                decoration.setLastItemDecorated(false);
                                binding.recyclerView.addItemDecoration(decoration);
                                binding.recyclerView.setAdapter(adapter);
                                binding.refreshLayout.setOnRefreshListener(
                                        new RefreshListener2(this, 4));
                                binding.imageView.setOnClickListener(new ClickAction9(8, this));
                                // The first load starts as soon as the screen is built, after the
                                // refresh and click listeners are attached.
                                loadProducts();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    public final void loadProducts() {
        // Asks only for ACCOUNT and CARD products, with the other request fields left null. The
        // callback is created together with this activity, the progress panel and the refresh
        // layout, which CallbackFactory receives alongside it.
        messenger.sendWithDefaults(new GetProductListRequest(null, new ProductTypeMto[]{ProductTypeMto.ACCOUNT, ProductTypeMto.CARD}, null), 
                CallbackFactory.create(new EnrollmentLoadCallback(), this, binding.progressPanel, binding.refreshLayout));
    }
}
