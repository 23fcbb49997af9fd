/*
 * Screen for choosing loyalty transaction types from a fixed set of three and returning the
 * choice. onCreate inflates through the generated binding and injects the caller's current types.
 * It seeds the adapter's selection from them, then fills the adapter locally with DEBIT, NOBONUS
 * and CREDIT, with no server request. System back or the header action serializes the selected
 * types under TRANSACTION_TYPE_KEY.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionTypePickerActivity;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionTypeMto;

import unnamed.LoyaltyTransactionTypePickerBinding;
import unnamed.Serialization;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;
import unnamed.BindingViewHolder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.LoyaltyTypeLabelFormatter;
import unnamed.SelectableAdapter;

public class LoyaltyTransactionTypePickerActivity extends SecuredNavigationActivity {

    /**
     * The class passed to KeyBuilder is TransactionTypePickerActivity; the type picker view reads
     * the result through this same constant, so both sides build the identical key.
     */
    public static final String TRANSACTION_TYPE_KEY = KeyBuilder.build(".TRANSACTION_TYPE_KEY",
            TransactionTypePickerActivity.class);

    /**
     * Types the caller had already chosen, filled by injection; it must be set before the
     * adapter's selection is seeded from it.
     */
    @Inject private List<LoyaltyTransactionTypeMto> types;

    public LoyaltyTransactionTypePickerBinding binding;
    public TypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoyaltyTransactionTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Must run before new HashSet<>(types) below, or types is still null and the copy throws.
        InjectionHelper.injectInstance(this, getClass(), this);

        binding.header.setActions(binding.actionView);
        binding.header.setTitle(2131886568);

        binding.actionView.setOnClickListener(v -> onBackPressed());

        adapter = new TypeAdapter();
        adapter.setSelection(new HashSet<>(types));
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setLastItemDecorated(false);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);

        // The item list is fixed in code, and rows appear in the order given here.
        adapter.selectAll(Arrays.asList(LoyaltyTransactionTypeMto.DEBIT,
                LoyaltyTransactionTypeMto.NOBONUS, LoyaltyTransactionTypeMto.CREDIT));
    }

    /**
     * Stores the selection under the result key and sets RESULT_OK before the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        final var types = adapter.getSelectedItems();
        final var result = new Intent();
        result.putExtra(TRANSACTION_TYPE_KEY, Serialization.serialize(types));
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    /**
     * Row text comes from a BeanResolver bound to the title view; LoyaltyTypeLabelFormatter then
     * turns the type into its label.
     */
    public final class TypeViewHolder extends BindingViewHolder<LoyaltyTransactionTypeMto> {

        public TypeViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public final WidgetBinding createBinding(View view) {
            BindingBuilder<LoyaltyTransactionTypeMto> builder = new BindingBuilder<>(view);
            builder.setBeanClass(LoyaltyTransactionTypeMto.class);
            builder.bindViewResolver(me.zhanghai.android.materialprogressbar.R.id.title, new BeanResolver());
            builder.setLastConverter(new LoyaltyTypeLabelFormatter(view.getContext()));
            return builder.createBinding();
        }
    }

    public final class TypeAdapter
            extends SelectableAdapter<LoyaltyTransactionTypeMto, TypeViewHolder> {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new TypeViewHolder(parent, 2131558483);
        }

    }

}
