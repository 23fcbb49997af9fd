/*
 * Filter control for transaction statuses. startPicker opens TransactionStatusPickerActivity with
 * the current statuses, and handleResult stores whatever list that activity returns via setState.
 * Statuses are shown as text by TransactionStatusConverter, built on this view's context.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import unnamed.TransactionStatusConverter;

public final class TransactionStatusFilterView extends AbstractListFilterPicker<TransactionStatusMto> {
    public TransactionStatusFilterView(Context context) {
        super(context);
    }

    public TransactionStatusFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionStatusFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void startPicker(Entity parent, int requestCode, List<TransactionStatusMto> state) {
        ActivityLauncher2 launcher = new ActivityLauncher2(
                parent, TransactionStatusPickerActivity.class);
        // The current statuses go to the launcher before the start, so the picker receives them.
        launcher.put(state);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent result) {
        List<TransactionStatusMto> items = null;
        // If the extra is absent or deserializes to null, an empty list is stored instead, so
        // setState is never given null.
        if (result.hasExtra(TransactionStatusPickerActivity.selectionKey)) {
            final byte[] bytes = result.getByteArrayExtra(TransactionStatusPickerActivity.selectionKey);
            items = (List<TransactionStatusMto>) Serialization.deserialize(bytes);
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        setState(items);
    }

    @Override
    public Converter<TransactionStatusMto, String> getEntityConverter() {
        // Needs the view's context to produce the status text; a new converter is built on each
        // call.
        return new TransactionStatusConverter(getContext());
    }

    @Override
    public String getTitle() {
        return getContext().getString(2131887022);
    }
}
