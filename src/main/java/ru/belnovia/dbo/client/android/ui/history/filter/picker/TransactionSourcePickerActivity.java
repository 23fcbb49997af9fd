/*
 * Shows the user's accounts and cards as a selectable list and returns the chosen ones to
 * TransactionSourceFilterView under selectionKey. onCreate inflates ScreenBinding and seeds the
 * adapter's selection from the injected `selected` list. It then calls loadProducts, which sends
 * the product-list request through the injected messenger. SourceLoadCallback sorts the reply by
 * type and passes it to the adapter. Pressing back serializes the adapter's selected items into an
 * OK result.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.Serialization;
import unnamed.BindingViewHolder;
import unnamed.CallbackFactory;
import unnamed.KeyBuilder;
import unnamed.ClickAction4;
import unnamed.Inject;
import unnamed.TypedExtraAnnotation;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.ProductNumberExtractor;
import unnamed.RefreshListener2;
import unnamed.ScreenBinding;
import unnamed.SelectableAdapter;
import unnamed.ViewUtils;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;

public final class TransactionSourcePickerActivity extends SecuredNavigationActivity {
    /**
     * Extra key for the returned products; TransactionSourceFilterView.handleResult reads with
     * this same key.
     */
    public static final String selectionKey = KeyBuilder.build(".TRANSACTION_SOURCE_KEY", TransactionSourcePickerActivity.class);

    /**
     * It gets the activity as an Object and casts it, so it must only be created for this
     * activity, as in loadProducts.
     */
    public static final class SourceLoadCallback extends AbstractWeakSendListener {
        @Override
        public final void onFinish(Object activity, boolean empty) {
            final TransactionSourcePickerActivity self = (TransactionSourcePickerActivity) activity;
            // The message shows only while the adapter is empty; when it shows, `empty` picks its
            // text.
            ViewUtils.setVisibleOrGone(self.adapter.isEmpty(), self.binding.textView);
            self.binding.textView.setText(empty ? 2131886450 : 2131886822);
        }
        @Override
        public final void onSuccess(Object activity, Object res) {
            final TransactionSourcePickerActivity self = (TransactionSourcePickerActivity) activity;
            final GetProductListResponse response = (GetProductListResponse)(res);
            // Arrays.asList does not copy, so sorting reorders the response's own array. Because
            // the sort is stable, products of equal type keep the server's order.
            final List<ProductMto> enrollments = Arrays.asList(response.getProducts());
            Collections.sort(enrollments, new SourceTypeComparator());
            self.adapter.selectAll(enrollments);
        }
    }
    /**
     * One row per product: the "name" property fills one view, and the bean passed through
     * ProductNumberExtractor fills the other.
     */
    public static final class SourceViewHolder extends BindingViewHolder<ProductMto>{
        public SourceViewHolder(ViewGroup viewGroup, int layout) {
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
    public static final class SourceAdapter extends SelectableAdapter<ProductMto, SourceViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new SourceViewHolder(viewGroup, 2131558481);
        }
    }
    /**
     * Reverse of ProductTypeMto's natural order: if item1's type naturally comes first, compareTo
     * returns a positive value and item1 is placed after item2. A product with a null reference or
     * type makes compare throw.
     */
    public static final class SourceTypeComparator implements Comparator<ProductMto> {
        @Override
        public final int compare(ProductMto item1, ProductMto item2) {
            final ProductTypeMto type1 = item1.getReference().getType();
            final ProductTypeMto type2 = item2.getReference().getType();
            return type2.compareTo(type1);
        }
    }
    public ScreenBinding binding;
    /**
     * Must be filled by injectInstance before onCreate copies it; a null list would throw in the
     * HashSet constructor.
     */
    @Inject private List<ProductMto> selected;
    @TypedExtraAnnotation private Messenger messenger;
    public SourceAdapter adapter;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // ScreenBinding.inflate supplies every view at once, and its rootView is cast to
        // LinearLayout for setContentView.
        this.binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.rootView);
        // Injection must come before `selected` and `messenger` are used a few lines below.
        InjectionHelper.injectInstance(this, TransactionSourcePickerActivity.class, this);
        binding.header.setTitle(2131887014);
        binding.header.setActions(binding.imageView);
        adapter = new SourceAdapter();
        // A copied set, so selection changes never write back into the injected list.
        adapter.setSelection(new HashSet<ProductMto>(selected));
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setLastItemDecorated(false);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // The load is sent before the refresh listener is attached; both happen within this one
        // onCreate call.
        loadProducts();
        binding.imageView.setOnClickListener(new ClickAction4(6, this));
        binding.refreshLayout.setOnRefreshListener(
                new RefreshListener2(this, 3));
    }
    public final void loadProducts() {
        // Only ACCOUNT and CARD products are requested; the null arguments leave the other request
        // fields unset.
        messenger.sendWithDefaults(new GetProductListRequest(null, new ProductTypeMto[]{ProductTypeMto.ACCOUNT, ProductTypeMto.CARD}, null), 
                CallbackFactory.create(new SourceLoadCallback(), this, binding.progressPanel, binding.refreshLayout));
    }

    @Override
    public final void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since a later result
        // would be lost.
        ArrayList<ProductMto> all = adapter.getSelectedItems();
        Intent data = new Intent();
        data.putExtra(selectionKey, Serialization.serialize(all));
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }
}
