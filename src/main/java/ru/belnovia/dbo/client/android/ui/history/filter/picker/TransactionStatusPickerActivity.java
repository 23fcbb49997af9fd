/*
 * Lists every TransactionStatusMto value for selection, with no server call, and returns the
 * chosen statuses to TransactionStatusFilterView. onCreate seeds the adapter's selection from the
 * injected `selected` list and then fills the rows from the enum. Pressing back serializes the
 * selected statuses under selectionKey as an OK result.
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
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

import unnamed.TransactionFilterPickerBinding;
import unnamed.Serialization;
import unnamed.BindingViewHolder;
import unnamed.KeyBuilder;
import unnamed.ClickHandler;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.SelectableAdapter;
import unnamed.TransactionStatusConverter;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;

public final class TransactionStatusPickerActivity extends SecuredNavigationActivity {
    /**
     * TransactionStatusFilterView.handleResult reads the returned statuses with this same key.
     */
    public static final String selectionKey = KeyBuilder.build(".TRANSACTION_STATUS_KEY", TransactionSourcePickerActivity.class);

    /**
     * An inner, non-static class, so it can hand the enclosing activity to
     * TransactionStatusConverter as the context for each row's text.
     */
    public final class StatusViewHolder extends BindingViewHolder<TransactionStatusMto> {
        public StatusViewHolder(ViewGroup parent) {
            super(parent, 2131558483);
        }

        @Override
        public final WidgetBinding createBinding(View itemView) {
            BindingBuilder<TransactionStatusMto> binder = new BindingBuilder<TransactionStatusMto>(itemView);
            binder.setBeanClass(TransactionStatusMto.class);
            binder.bindViewResolver(me.zhanghai.android.materialprogressbar.R.id.title, new BeanResolver());
            binder.setLastConverter(new TransactionStatusConverter(TransactionStatusPickerActivity.this));
            return binder.createBinding();
        }
    }
    public final class StatusAdapter extends SelectableAdapter<TransactionStatusMto, StatusViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new StatusViewHolder(viewGroup);
        }
    }

    public TransactionFilterPickerBinding binding;
    /**
     * Filled by injectInstance; it must be non-null before it is copied into a HashSet below.
     */
    @Inject private List<TransactionStatusMto> selected;
    public StatusAdapter adapter;

    @Override
    public final void onBackPressed() {
        // The result goes in before super.onBackPressed finishes the activity, so the caller
        // receives it.
        ArrayList<TransactionStatusMto> all = adapter.getSelectedItems();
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
        // Injection has to run before `selected` is read a few lines down.
        InjectionHelper.injectInstance(this, TransactionStatusPickerActivity.class, this);
        binding.header.setActions(binding.backButton);
        binding.header.setTitle(2131887022);
        binding.backButton.setOnClickListener(new ClickHandler(20, this));
        adapter = new StatusAdapter();
        // The copy keeps the adapter's changes out of the injected list; duplicate statuses
        // collapse.
        adapter.setSelection(new HashSet<TransactionStatusMto>(selected));
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // No divider after the last row.
        decoration.setLastItemDecorated(false);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        // Rows come in the enum's declaration order and are not sorted, so adding an enum constant
        // adds a row.
        adapter.selectAll(Arrays.asList(TransactionStatusMto.values()));
    }
}
