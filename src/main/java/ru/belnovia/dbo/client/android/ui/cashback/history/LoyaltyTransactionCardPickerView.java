/*
 * Filter widget for choosing cards. startPicker opens LoyaltyTransactionCardPickerActivity for a
 * result with the current list. handleResult deserializes the returned selection from
 * EXTRA_CARD_KEY and stores it with setState. Items are shown as text through
 * ProductNameConverter.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractListFilterPicker;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import unnamed.ProductNameConverter;

/**
 * Виджет выбора карт для отображения в истории операций.
 */
public class LoyaltyTransactionCardPickerView extends AbstractListFilterPicker<ProductMto> {

    public LoyaltyTransactionCardPickerView(Context context) {
        super(context);
    }

    public LoyaltyTransactionCardPickerView(Context context, AttributeSet ds) {
        super(context, ds);
    }

    public LoyaltyTransactionCardPickerView(Context context, AttributeSet ds, int defStyleAttr) {
        super(context, ds, defStyleAttr);
    }

    @Override
    public String getTitle() {
        // Uses the same string resource as the picker screen's header title.
        return getContext().getString(2131886566);
    }

    @Override
    public final void startPicker(Entity sender, int requestCode, List<ProductMto> state) {
        final List list = (List) state;

        final ActivityLauncher2 launcher = new ActivityLauncher2(sender, LoyaltyTransactionCardPickerActivity.class);
        // The current state is passed into the launch, and the caller's requestCode goes with
        // startForResult so the reply can be matched to this request.
        launcher.put(list);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent data) {
        final String key = LoyaltyTransactionCardPickerActivity.EXTRA_CARD_KEY;
        // With no extra present, value is null and the state becomes an empty list, so the
        // selection is cleared rather than kept.
        final List value = data.hasExtra(key)
                ? (List) Serialization.deserialize(data.getByteArrayExtra(key))
                : null;

        setState(value == null ? new ArrayList<ProductMto>() : value);
    }

    @Override
    public Converter<ProductMto, String> getEntityConverter() {
        // Returns a new converter on each call; it turns each ProductMto into its display string.
        return new ProductNameConverter();
    }
}
