/*
 * List filter picker for loyalty categories. startPicker launches LoyaltyCategoryPickerActivity
 * for a result, handing it the current selection, and handleResult reads the serialized category
 * list back from the result intent under the activity's extraKey. It then stores that list through
 * setState, which refreshes the displayed, comma-joined category names.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;

import unnamed.ActivityLauncher2;
import unnamed.Serialization;
import unnamed.Converter;
import unnamed.Entity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerView;
import unnamed.FilterValueHolder;

public final class LoyaltyCategoryFilterView extends AbstractListFilterPicker<LoyaltyCategoryMto> {

	public LoyaltyCategoryFilterView(Context context) {
		super(context);
	}

	public LoyaltyCategoryFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoyaltyCategoryFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void startPicker(Entity navigator, int requestCode, List<LoyaltyCategoryMto> state) {
		ActivityLauncher2 launcher = new ActivityLauncher2(navigator, LoyaltyCategoryPickerActivity.class);
		// The current selection is handed to the launcher before it starts, together with the
		// request code that onResult later matches.
		launcher.put(state);
		launcher.startForResult(requestCode);
	}

	@Override
	public final void handleResult(Intent data) {
		String key = LoyaltyCategoryPickerActivity.extraKey;
		List<LoyaltyCategoryMto> categories;
		// A missing extra and a null deserialization both end as an empty list, so the state never
		// becomes null.
		if (data.hasExtra(key)) {
			categories = (List<LoyaltyCategoryMto>) Serialization.deserialize(data.getByteArrayExtra(key));
		} else {
			categories = null;
		}
		if (categories == null) {
			categories = new ArrayList<>();
		}
		setState(categories);
	}

	@Override
	public Converter<LoyaltyCategoryMto, String> getEntityConverter() {
		// Names come from the picker view's CategoryNameConverter, the same converter type used
		// for display elsewhere.
		return new LoyaltyTransactionCategoryPickerView.CategoryNameConverter();
	}

	@Override
	public String getTitle() {
		return getContext().getString(2131886985);
	}

	@Override
	public final void configureValueView(FilterValueHolder<CustomStateTextView> valueHolder) {
		// One line with an end ellipsis keeps a long comma-joined name list from growing the row.
		valueHolder.view.setMaxLines(1);
		valueHolder.view.setEllipsize(TextUtils.TruncateAt.END);
	}
}
