/*
 * Vertical panel that lists products with their dashboard settings above a save button. Each
 * constructor inflates the binding and then runs setupViews, which creates the adapter.
 * updateProducts rebuilds the mapper from the product list, refills the adapter and sets which of
 * the list, save button and empty text are visible. The host activity reads adapter and
 * productsMapper back when it saves.
 */
package ru.belnovia.dbo.client.android.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.settings.products.ServerProductsSettingsWrapper;
import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.ProductSettingsAdapter;
import unnamed.ProductsSettingsMapper;
import unnamed.ProductsSettingsTabBinding;
import unnamed.ViewUtils;

public class ProductsSettingsTab extends LinearLayout {
    public final ProductsSettingsTabBinding binding;
    public ProductSettingsAdapter adapter;
    public ProductsSettingsMapper productsMapper;

    public ProductsSettingsTab(Context context) {
        super(context);
        binding = ProductsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    public ProductsSettingsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ProductsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    public ProductsSettingsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ProductsSettingsTabBinding.inflate(LayoutInflater.from(getContext()), this);
        setupViews();
    }

    public final void updateProducts(List<ProductMto> products, ServerProductsSettingsWrapper settingsWrapper, boolean isSettingsReceived) {
        // A new mapper is built on each call so that it matches the latest product list, and
        // saving relies on it to turn rows back into settings.
        productsMapper = new ProductsSettingsMapper(products);
        adapter.setItems(productsMapper.toItems(settingsWrapper));
        // Example: after a load error isSettingsReceived is false, which hides both the list and
        // the save button.
        ViewUtils.setVisibleOrGone(isSettingsReceived, binding.listView, binding.saveButton);
        TextView emptyText = binding.emptyText;
        // Visibility of the empty text follows the wrapper, while its wording follows
        // isSettingsReceived: the no-products text after a good load, and the load-error text
        // otherwise.
        ViewUtils.setVisibleOrGone(settingsWrapper.isEmpty(), emptyText);
        emptyText.setText(isSettingsReceived ? getResources().getText(R.string.all_user_product_empty) : getResources().getText(R.string.error_load_data_text));
    }

    public final void setupViews() {
        setOrientation(VERTICAL);
        // The list gets an InvisibleContainer as its empty view. The visible empty message is
        // emptyText, which updateProducts toggles.
        binding.listView.setEmptyView(new InvisibleContainer(getContext()));
        // The adapter is created here, so updateProducts depends on a constructor having run
        // setupViews first.
        adapter = new ProductSettingsAdapter(getContext());
        binding.listView.setAdapter(adapter);
    }

    public void setOnSaveClickListener(OnClickListener onSaveClickListener) {
        Preconditions.checkNotNull(onSaveClickListener, "onSaveClickListener must be not null!");
        binding.saveButton.setOnClickListener(onSaveClickListener);
    }
}
