/*
 * Filter control for transaction sources. startPicker opens TransactionSourcePickerActivity with
 * the current list of products, and handleResult reads back the list that activity returns and
 * stores it with setState. Products are turned into text by ProductNameConverter, under a title
 * taken from a string resource.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import unnamed.ProductNameConverter;
import unnamed.FilterValueHolder;

public final class TransactionSourceFilterView extends AbstractListFilterPicker<ProductMto> {

    public TransactionSourceFilterView(Context context) {
        super(context);
    }

    public TransactionSourceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionSourceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void configureValueView(FilterValueHolder<CustomStateTextView> widgets) {
        // The value stays on one line and is cut with an ellipsis at the end, so a long run of
        // product names cannot grow the view.
        widgets.view.setMaxLines(1);
        widgets.view.setEllipsize(TextUtils.TruncateAt.END);
    }
    @Override
    public final void startPicker(Entity parent, int requestCode, List<ProductMto> state) {
        ActivityLauncher2 launcher = new ActivityLauncher2(
                parent, TransactionSourcePickerActivity.class);
        // The current state is given to the launcher before the start, so the picker receives it.
        launcher.put(state);
        launcher.startForResult(requestCode);
    }

    @Override
    public final void handleResult(Intent result) {
        List<ProductMto> items = null;
        // A missing extra or a null result from deserialize both end as an empty list. setState
        // therefore never receives null, and the filter is simply cleared.
        if (result.hasExtra(TransactionSourcePickerActivity.selectionKey)) {
            final byte[] bytes = result.getByteArrayExtra(TransactionSourcePickerActivity.selectionKey);
            items = (List<ProductMto>) Serialization.deserialize(bytes);
        }
        if (items == null) {
            items = new ArrayList<ProductMto>();
        }
        setState(items);
    }

    @Override
    public Converter<ProductMto, String> getEntityConverter() {
        // Each call creates a new converter.
        return new ProductNameConverter();
    }

    @Override
    public String getTitle() {
        return getContext().getString(2131887014);
    }
}
