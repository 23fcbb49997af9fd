/*
 * Holds the three views of the date range filter layout and looks them up by id. inflate adds the
 * layout into the parent and then calls bind on that parent. bind checks the ids in order and
 * stops at the first view it cannot find, building a NullPointerException that carries that id's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;
import ru.belnovia.dbo.client.android.ui.view.RangeDatePicker;

/**
 * Binding of the date range filter: the range type picker and, under it, the panel with the start
 * and end date pickers.
 */
public final class DateRangeFilterBinding {

    public final View rootView;

    public final SimpleDataPicker rangeType;

    public final LinearLayout rangeContainer;

    public final RangeDatePicker rangePicker;

    public DateRangeFilterBinding(View rootView, SimpleDataPicker rangeType, LinearLayout rangeContainer,
            RangeDatePicker rangePicker) {
        this.rootView = rootView;
        this.rangeType = rangeType;
        this.rangeContainer = rangeContainer;
        this.rangePicker = rangePicker;
    }

    /**
     * The layout is inflated into parent, which becomes the binding's root.
     */
    public static DateRangeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent and no attach flag attaches the layout to parent, so the
        // binding's rootView is parent itself, not the inflated layout.
        inflater.inflate(R.layout.date_range_filter_view, parent);
        return bind(parent);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static DateRangeFilterBinding bind(View rootView) {
        // missingId is reassigned before each lookup, so the failure helper always receives the id
        // of the view that was not found.
        int missingId;
        missingId = R.id.rangeType;
        SimpleDataPicker rangeType = rootView.findViewById(missingId);
        if (rangeType == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.rangeContainer;
        LinearLayout rangeContainer = rootView.findViewById(missingId);
        if (rangeContainer == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.rangePicker;
        RangeDatePicker rangePicker = rootView.findViewById(missingId);
        if (rangePicker == null) {
            throw missing(rootView, missingId);
        }
        return new DateRangeFilterBinding(rootView, rangeType, rangeContainer, rangePicker);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full package:type/entry name of the id, and it is used only in
        // the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
