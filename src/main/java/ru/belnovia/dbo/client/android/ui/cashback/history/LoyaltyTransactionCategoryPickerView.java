/*
 * Filter field that opens the category picker activity and keeps the categories it returns.
 * startPicker puts the current selection into the launch and starts the activity for a result.
 * handleResult deserializes the byte array stored under TRANSACTION_CATEGORY_KEY and sets it as
 * state. Display text comes from a string resource for the title and from each category's name for
 * items.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractListFilterPicker;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;

public class LoyaltyTransactionCategoryPickerView extends AbstractListFilterPicker<LoyaltyCategoryMto> {

    public LoyaltyTransactionCategoryPickerView(Context context) {
        super(context);
    }

    public LoyaltyTransactionCategoryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoyaltyTransactionCategoryPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void startPicker(Entity entity, int requestCode, List<LoyaltyCategoryMto> selection) {
        // Raw List cast, so the typed selection can be passed to the launcher's put.
        List categories = (List) selection;
        ActivityLauncher2 launcher = new ActivityLauncher2(entity, LoyaltyTransactionCategoryPickerActivity.class);
        launcher.put(categories);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent data) {
        String key = LoyaltyTransactionCategoryPickerActivity.TRANSACTION_CATEGORY_KEY;
        List categories;
        // The byte array is read only when the key is present; otherwise the branch falls through
        // to null.
        if (data.hasExtra(key)) {
            categories = (List) Serialization.deserialize(data.getByteArrayExtra(key));
        } else {
            categories = null;
        }
        // A missing or null result becomes an empty list, so the state is never set to null.
        setState(categories != null ? categories : new ArrayList<>());
    }

    @Override
    public String getTitle() {
        return getContext().getString(2131886567);
    }

    @Override
    public Converter<LoyaltyCategoryMto, String> getEntityConverter() {
        return new CategoryNameConverter();
    }

    /**
     * Turns a category into its name for display in the filter field.
     */
    public static final class CategoryNameConverter implements Converter {

        @Override
        public final Object convert(Object category) {
            return ((LoyaltyCategoryMto) category).getName();
        }

    }

}
