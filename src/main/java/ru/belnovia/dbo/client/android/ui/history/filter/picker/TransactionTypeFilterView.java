/*
 * Filter control for transaction types. startPicker opens TransactionTypePickerActivity with the
 * current types, and handleResult stores the list it returns via setState. Types are turned into
 * text by StatusFormatter2, which is built on this view's context.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.protocol.history.HistoryItemTypeMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import unnamed.StatusFormatter2;

public final class TransactionTypeFilterView extends AbstractListFilterPicker<HistoryItemTypeMto> {
    public TransactionTypeFilterView(Context context) {
        super(context);
    }

    public TransactionTypeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionTypeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void startPicker(Entity parent, int requestCode, List<HistoryItemTypeMto> state) {
        ActivityLauncher2 launcher = new ActivityLauncher2(
                parent, TransactionTypePickerActivity.class);
        // The current types go to the launcher before the start, so the picker receives them.
        launcher.put(state);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent result) {
        List<HistoryItemTypeMto> items = null;
        // A missing extra or a null result from deserialize becomes an empty list, so setState is
        // never given null.
        if (result.hasExtra(TransactionTypePickerActivity.selectionKey)) {
            final byte[] bytes = result.getByteArrayExtra(TransactionTypePickerActivity.selectionKey);
            items = (List<HistoryItemTypeMto>) Serialization.deserialize(bytes);
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        setState(items);
    }

    @Override
    public Converter<HistoryItemTypeMto, String> getEntityConverter() {
        // Needs the view's context to produce the text; each call builds a new formatter.
        return new StatusFormatter2(getContext());
    }

    @Override
    public String getTitle() {
        return getContext().getString(2131886760);
    }
}
