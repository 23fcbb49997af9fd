/*
 * Screen for choosing cards. It takes the previously selected cards by injection and seeds the
 * adapter's selection with them. It then requests the list of card products, which
 * ProductListCallback passes to adapter.selectAll. LoyaltyCardPickerRefreshListener handles
 * pull-to-refresh. On back, the current selection is serialized under EXTRA_CARD_KEY and returned
 * with RESULT_OK; LoyaltyTransactionCardPickerView.handleResult reads it under the same key.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.protocol.product.GetProductListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.Serialization;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;
import unnamed.CallbackFactory;
import unnamed.ClickHandler4;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.LoyaltyCardPickerRefreshListener;
import unnamed.Messenger;
import unnamed.ProductNumberExtractor;
import unnamed.BindingViewHolder;
import unnamed.ScreenBinding;
import unnamed.SelectableAdapter;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewUtils;

/**
 * Экран выбора карт для отображения в истории операций.
 */
public final class LoyaltyTransactionCardPickerActivity extends SecuredNavigationActivity {

    /**
     * Built from a suffix and this class. The picker view's handleResult reads the result extra
     * under the same key.
     */
    public static final String EXTRA_CARD_KEY = KeyBuilder.build(".TRANSACTION_CARD_KEY", LoyaltyTransactionCardPickerActivity.class);

    /**
     * Filled by InjectionHelper.injectInstance. It must be non-null, since onCreate copies it into
     * a HashSet.
     */
    @Inject
    private List<ProductMto> selected;

    @TypedExtraAnnotation
    private Messenger messenger;

    public CardAdapter adapter;

    public ScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is assigned inside this expression, before anything else reads it, and its root
        // view becomes the content.
        setContentView((LinearLayout) (binding = ScreenBinding.inflate(getLayoutInflater())).rootView);

        // Must run before the selection copy below and before loadCards uses messenger.
        InjectionHelper.injectInstance(this, LoyaltyTransactionCardPickerActivity.class, this);

        binding.header.setTitle(2131886566);
        binding.header.setActions(binding.imageView);

        adapter = new CardAdapter();
        // Copied into a HashSet, so duplicates collapse and the injected list is not shared with
        // the adapter. Matching selected items depends on ProductMto's equals and hashCode.
        adapter.setSelection(new HashSet<ProductMto>(selected));

        final MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // No divider is drawn after the last row.
        decoration.setLastItemDecorated(false);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new LoyaltyCardPickerRefreshListener(this));
        binding.imageView.setOnClickListener(new ClickHandler4(6, this));

        // The first load is sent only after the adapter exists, because the callback writes into
        // activity.adapter.
        loadCards();
    }

    public final void loadCards() {
        // Asks only for the CARD product type, with the other request arguments left null. The
        // progress panel and refresh layout go to CallbackFactory along with the callback.
        messenger.sendWithDefaults(
                new GetProductListRequest(null, new ProductTypeMto[] {ProductTypeMto.CARD}, null),
                CallbackFactory.create(new ProductListCallback(), this, binding.progressPanel, binding.refreshLayout)
        );
    }

    @Override
    public final void onBackPressed() {
        final ArrayList<ProductMto> selection = adapter.getSelectedItems();

        final Intent data = new Intent();
        // The selection is stored as serialized bytes, and the picker view turns it back into a
        // list with Serialization.deserialize.
        data.putExtra(EXTRA_CARD_KEY, Serialization.serialize(selection));

        // Set before super.onBackPressed finishes the screen. Every back press returns RESULT_OK
        // with the current selection, whether or not it changed.
        setResult(RESULT_OK, data);

        super.onBackPressed();
    }

    public static final class ProductListCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object screen, Object data) {
            final LoyaltyTransactionCardPickerActivity activity = (LoyaltyTransactionCardPickerActivity) screen;
            final GetProductListResponse response = (GetProductListResponse) data;
            // The products array from the response is wrapped as a list and given to the adapter
            // through selectAll.
            activity.adapter.selectAll(Arrays.asList(response.getProducts()));
        }

        @Override
        public final void onFinish(Object screen, boolean success) {
            final LoyaltyTransactionCardPickerActivity activity = (LoyaltyTransactionCardPickerActivity) screen;
            // The message is visible only when the adapter has no items. success picks the first
            // string resource and a failure picks the second.
            ViewUtils.setVisibleOrGone(activity.adapter.isEmpty(), activity.binding.textView);
            activity.binding.textView.setText(success ? 2131886450 : 2131886822);
        }
    }

    public static final class CardAdapter extends SelectableAdapter<ProductMto, CardViewHolder> {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each row inflates the given item layout in the parent supplied by the RecyclerView.
            return new CardViewHolder(parent, 2131558481);
        }
    }

    public static final class CardViewHolder extends BindingViewHolder<ProductMto> {

        public CardViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public final WidgetBinding createBinding(View itemView) {
            // Binds the product name to one view, and a value from BeanResolver to another view,
            // converted by ProductNumberExtractor, which setLastConverter attaches to the binding
            // just added.
            final BindingBuilder builder = new BindingBuilder<ProductMto>(itemView);
            builder.setBeanClass(ProductMto.class);
            builder.bindViewProperty(2131362468, "name");
            builder.bindViewResolver(2131362500, new BeanResolver());
            builder.setLastConverter(new ProductNumberExtractor());
            return builder.createBinding();
        }
    }
}
