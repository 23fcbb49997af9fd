/*
 * Specializes the filter picker for a list-valued state. The default state is an empty list, and
 * the value text joins each element's converted name with ", ", or shows a fixed resource string
 * when nothing is selected.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.Converter;

public abstract class AbstractListFilterPicker<T> extends
		AbstractFilterPicker<List<T>> {

	public AbstractListFilterPicker(Context context) {
		super(context);
	}

	public AbstractListFilterPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbstractListFilterPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public abstract Converter<T, String> getEntityConverter();

	@Override
	public List<T> getDefaultState() {
		return new ArrayList<>();
	}

	@Override
	public String getValueText() {
		List<T> values = state;
		// With two elements converted to "A" and "B", the text is "A, B"; an empty list shows the
		// placeholder string instead.
		if (values.isEmpty()) {
			return getContext().getString(2131886506);
		} else {
			List<String> names = new ArrayList<>();
			for (T value : values) {
				// getEntityConverter is called once for each element, so the subclasses shown
				// create a new converter on every iteration.
				names.add(getEntityConverter().convert(value));
			}
			return TextUtils.join(", ", names);
		}
	}
}
