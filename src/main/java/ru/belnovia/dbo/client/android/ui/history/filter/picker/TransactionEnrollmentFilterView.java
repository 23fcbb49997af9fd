/*
 * List filter picker for enrollment products, whose names come from ProductNameConverter.
 * startPicker launches TransactionEnrollmentPickerActivity for a result with the current
 * selection, and handleResult reads the serialized product list back under that activity's
 * selectionKey. It then stores the list through setState, following the same flow as the loyalty
 * category picker.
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

public final class TransactionEnrollmentFilterView extends AbstractListFilterPicker<ProductMto> {

	public TransactionEnrollmentFilterView(Context context) {
		super(context);
	}

	public TransactionEnrollmentFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TransactionEnrollmentFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void startPicker(Entity navigator, int requestCode, List<ProductMto> state) {
		ActivityLauncher2 launcher = new ActivityLauncher2(navigator, TransactionEnrollmentPickerActivity.class);
		// The current selection is handed to the launcher before it starts for the given request
		// code.
		launcher.put(state);
		launcher.startForResult(requestCode);
	}

	@Override
	public final void handleResult(Intent data) {
		String key = TransactionEnrollmentPickerActivity.selectionKey;
		List<ProductMto> products;
		// A missing extra and a null deserialization both end as an empty list, so the state is
		// never null.
		if (data.hasExtra(key)) {
			products = (List<ProductMto>) Serialization.deserialize(data.getByteArrayExtra(key));
		} else {
			products = null;
		}
		if (products == null) {
			products = new ArrayList<>();
		}
		setState(products);
	}

	@Override
	public Converter<ProductMto, String> getEntityConverter() {
		return new ProductNameConverter();
	}

	@Override
	public String getTitle() {
		// The title string is read from resources on each call, which also happens once during
		// construction.
		return getContext().getString(2131887008);
	}

	@Override
	public final void configureValueView(FilterValueHolder<CustomStateTextView> valueHolder) {
		// One line with an end ellipsis keeps a long list of product names to a single row.
		valueHolder.view.setMaxLines(1);
		valueHolder.view.setEllipsize(TextUtils.TruncateAt.END);
	}

}
