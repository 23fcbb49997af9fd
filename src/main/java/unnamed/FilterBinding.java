/*
 * Plain holder of the root layout, the apply button and the date range picker; it looks nothing up
 * itself and accepts any values, nulls included.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.DateRangeFilterView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Binding of the statement filter screen: the period picker and the apply button.
 */
public final class FilterBinding {

    public final LinearLayout root;

    public final CustomStateButton applyButton;

    public final DateRangeFilterView dateRangeFilter;

    public FilterBinding(LinearLayout root, CustomStateButton applyButton, DateRangeFilterView dateRangeFilter) {
        this.root = root;
        this.applyButton = applyButton;
        this.dateRangeFilter = dateRangeFilter;
    }
}
