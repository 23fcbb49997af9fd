/*
 * Compound view that pairs a range-type chooser with a start and end date picker. Each constructor
 * inflates the binding into this view and then calls initialize, which creates the labels and
 * registers RangeTypeListener on the chooser. When the chooser's value changes, the listener
 * pushes the chosen range's interval into the date picker and shows the date container only for
 * RANGE. Chooser values are NamedItemMto objects whose id is the enum constant's name, so
 * getDateRangeType and the listener rebuild the enum with valueOf, and setDateRange builds such an
 * item from name() plus a localized title.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.item.ItemMto;
import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import java.util.Date;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.RangeDatePicker;

import unnamed.Callback;
import unnamed.DateRangeLabels;
import unnamed.DateRangeType;
import unnamed.DynamicSelectable;
import unnamed.DateInterval;
import unnamed.DateRangeFilterBinding;
import unnamed.Selectable;
import unnamed.ViewUtils;

public class DateRangeFilterView extends FrameLayout {

    /**
     * Created in initialize; setDateRange reads its context to resolve titles, and setDateRanges
     * passes it to the chooser.
     */
    public DateRangeLabels labels;

    public final DateRangeFilterBinding binding;

    public DateRangeFilterView(Context context) {
        super(context);
        binding = DateRangeFilterBinding.inflate(LayoutInflater.from(getContext()), this);
        initialize();
    }

    public DateRangeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DateRangeFilterBinding.inflate(LayoutInflater.from(getContext()), this);
        initialize();
    }

    public DateRangeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DateRangeFilterBinding.inflate(LayoutInflater.from(getContext()), this);
        initialize();
    }

    public final void initialize() {
        labels = new DateRangeLabels(getContext());

        // The chooser is cast to SimpleDataPicker so its valueListeners list can be reached.
        SimpleDataPicker<DateRangeType> rangeType = (SimpleDataPicker<DateRangeType>) binding.rangeType;
        RangeTypeListener listener = new RangeTypeListener();
        Preconditions.checkNotNull(listener, "Listener must not be null!");
        rangeType.valueListeners.add(listener);
    }

    public DateRangeType getDateRangeType() {
        ItemMto value = (NamedItemMto) binding.rangeType.getValue();
        // valueOf throws IllegalArgumentException if the selected item's id is not the name of a
        // DateRangeType constant.
        return DateRangeType.valueOf(value.getId());
    }

    public Date getEndDate() {
        return binding.rangePicker.getEndDate();
    }

    public Date getStartDate() {
        return binding.rangePicker.getStartDate();
    }

    public void setClickListenerDelegate(View.OnClickListener listener) {
        Preconditions.checkNotNull(listener, "Listener can not be null");
        binding.rangeType.setClickListenerDelegate(listener);
    }

    public void setDateRange(DateRangeType dateRangeType, Date start, Date end) {
        SimpleDataPicker<DateRangeType> range = (SimpleDataPicker<DateRangeType>) binding.rangeType;
        String name = dateRangeType.name();
        // The Integer from TITLES is unboxed, so a range type with no entry in the map throws
        // NullPointerException.
        int titleRes = DateRangeLabels.TITLES.get(dateRangeType);
        String title = labels.context.getString(titleRes);
        range.setValue(new NamedItemMto(name, title));

        // Start and end dates are applied only for RANGE; for any other type both arguments are
        // ignored.
        if (dateRangeType == DateRangeType.RANGE) {
            RangeDatePicker rangePicker = binding.rangePicker;
            rangePicker.setStartDate(start);
            rangePicker.setEndDate(end);
        }
    }

    /**
     * Fills the chooser with the given types, labelled by labels, and marks selection as the
     * chosen one.
     */
    public void setDateRanges(List<DateRangeType> data, DateRangeType selection) {
        binding.rangeType.setData(data, labels, selection);
    }


    /**
     * Runs on every chooser value change and keeps the date picker and the container's visibility
     * in step with the chosen type.
     */
    public final class RangeTypeListener implements Callback {
        @Override
        public final void deliver(Object o) {
            NamedItemMto value = (NamedItemMto) o;
            DateRangeType dateRange = DateRangeType.valueOf(value.getId());
            Selectable selectable = dateRange.selectable();
            Selectable interval;
            Preconditions.checkNotNull(selectable, "selectable must be not null");
            // A DynamicSelectable supplies its own interval; any other kind falls back to
            // ARBITRARY's interval, so the picker always receives some interval.
            if (selectable instanceof DynamicSelectable) {
                interval = dateRange.selectable();
            } else {
                interval = DateRangeType.ARBITRARY.selectable();
            }
            // The cast requires the chosen interval to be a DateInterval, otherwise it throws
            // ClassCastException.
            binding.rangePicker.setInterval((DateInterval) interval);
            // The date container is visible only when the chosen type is RANGE; for every other
            // type it is gone.
            ViewUtils.setVisibleOrGone(dateRange == DateRangeType.RANGE, binding.rangeContainer);
        }
    }

}
