/*
 * Lists every HistoryItemTypeMto value for selection, with no server call, and returns the chosen
 * types to TransactionTypeFilterView. onCreate seeds the adapter's selection from the injected
 * `selected` list, fills the rows from the enum and attaches the back-button listener last.
 * Pressing back serializes the selected types under selectionKey as an OK result.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.protocol.history.HistoryItemTypeMto;

import unnamed.TransactionFilterPickerBinding;
import unnamed.Serialization;
import unnamed.BindingViewHolder;
import unnamed.KeyBuilder;
import unnamed.ClickAction2;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.SelectableAdapter;
import unnamed.StatusFormatter2;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;

public final class TransactionTypePickerActivity extends SecuredNavigationActivity {
    /**
     * TransactionTypeFilterView.handleResult reads the returned types with this same key.
     */
    public static final String selectionKey = KeyBuilder.build(".TRANSACTION_TYPE_KEY", TransactionTypePickerActivity.class);

    /**
     * An inner class, so it can pass the enclosing activity to StatusFormatter2 as the context for
     * each row's title text.
     */
    public final class TypeViewHolder extends BindingViewHolder<HistoryItemTypeMto> {
        public TypeViewHolder(ViewGroup parent) {
            super(parent, 2131558483);
        }

        @Override
        public final WidgetBinding createBinding(View itemView) {
            BindingBuilder<HistoryItemTypeMto> binder = new BindingBuilder<HistoryItemTypeMto>(itemView);
            binder.setBeanClass(HistoryItemTypeMto.class);
            binder.bindViewResolver(me.zhanghai.android.materialprogressbar.R.id.title, new BeanResolver());
            binder.setLastConverter(new StatusFormatter2(TransactionTypePickerActivity.this));
            return binder.createBinding();
        }
    }
    public final class TypeAdapter extends SelectableAdapter<HistoryItemTypeMto, TypeViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new TypeViewHolder(viewGroup);
        }
    }

    public TransactionFilterPickerBinding binding;
    /**
     * Set by injectInstance in onCreate; a null list would throw when copied into the HashSet.
     */
    @Inject private List<HistoryItemTypeMto> selected;
    public TypeAdapter adapter;

    @Override
    public final void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        ArrayList<HistoryItemTypeMto> all = adapter.getSelectedItems();
        Intent data = new Intent();
        data.putExtra(selectionKey, Serialization.serialize(all));
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        this.binding = TransactionFilterPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Runs before `selected` is read below, which depends on it.
        InjectionHelper.injectInstance(this, TransactionTypePickerActivity.class, this);
        binding.header.setActions(binding.backButton);
        binding.header.setTitle(2131886760);
        adapter = new TypeAdapter();
        // The selection is copied, so the injected list stays untouched and duplicate types
        // collapse.
        adapter.setSelection(new HashSet<HistoryItemTypeMto>(selected));
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setLastItemDecorated(false);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // Rows follow the enum's declaration order, unsorted; every HistoryItemTypeMto constant
        // becomes a row.
        adapter.selectAll(Arrays.asList(HistoryItemTypeMto.values()));
        binding.backButton.setOnClickListener(new ClickAction2(12, this));
    }
}
