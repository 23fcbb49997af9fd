/*
 * FlatListDataPicker whose displayed items are NamedItemMto; it adds only the three standard view
 * constructors, and DateRangeFilterView casts its range chooser to this type to reach
 * valueListeners.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import ru.belnovia.dbo.client.android.ui.view.chooser.FlatListDataPicker;

public class SimpleDataPicker<T> extends FlatListDataPicker<T, NamedItemMto> {

	public SimpleDataPicker(Context context) {
		super(context);
	}

	public SimpleDataPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleDataPicker(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
