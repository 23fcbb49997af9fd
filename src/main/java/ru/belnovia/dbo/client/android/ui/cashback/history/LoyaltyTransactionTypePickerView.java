/*
 * Filter field that opens the transaction type picker and keeps the types it returns. startPicker
 * passes the current selection into the launched activity. handleResult deserializes the list
 * under TRANSACTION_TYPE_KEY, falling back to an empty list. Item labels use
 * LoyaltyTypeLabelFormatter, the same formatter the picker rows use.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractListFilterPicker;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionTypeMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import unnamed.LoyaltyTypeLabelFormatter;

public class LoyaltyTransactionTypePickerView extends AbstractListFilterPicker<LoyaltyTransactionTypeMto> {

    public LoyaltyTransactionTypePickerView(Context context) {
        super(context);
    }

    public LoyaltyTransactionTypePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoyaltyTransactionTypePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void startPicker(Entity entity, int requestCode, List<LoyaltyTransactionTypeMto> selection) {
        // Raw List cast, so the typed selection fits the launcher's put.
        List types = (List) selection;
        ActivityLauncher2 launcher = new ActivityLauncher2(entity, LoyaltyTransactionTypePickerActivity.class);
        launcher.put(types);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent data) {
        String key = LoyaltyTransactionTypePickerActivity.TRANSACTION_TYPE_KEY;
        List types;
        if (data.hasExtra(key)) {
            types = (List) Serialization.deserialize(data.getByteArrayExtra(key));
        } else {
            types = null;
        }
        // A missing extra, or one that deserializes to null, results in an empty state rather than
        // null.
        setState(types != null ? types : new ArrayList<>());
    }

    @Override
    public String getTitle() {
        return getContext().getString(2131886568);
    }

    @Override
    public Converter<LoyaltyTransactionTypeMto, String> getEntityConverter() {
        // A new formatter is built from the current context on each call.
        return new LoyaltyTypeLabelFormatter(getContext());
    }

}
