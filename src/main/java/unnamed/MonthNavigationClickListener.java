/*
 * Click listener that reads U0() from the picker's LinearLayoutManager and subtracts one. If the
 * result is 0 or more, it adds that index to a calendar obtained from the constraints and passes
 * the calendar, wrapped in a CalendarMonth, to the picker's a0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.c picker;

    public final com.google.android.material.datepicker.g constraints;

    public MonthNavigationClickListener(com.google.android.material.datepicker.c picker, com.google.android.material.datepicker.g constraints) {
        this.picker = picker;
        this.constraints = constraints;
    }

    @Override
    public final void onClick(View v) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) picker.q0.getLayoutManager();
        int previousPosition = layoutManager.U0() - 1;
        // Nothing happens when U0() returns 0 or less; e.g. 3 gives index 2, and the calendar is
        // shifted by 2.
        if (previousPosition >= 0) {
            Calendar calendar = CalendarUtils.copyOf(constraints.o.l.l);
            calendar.add(2, previousPosition);
            picker.a0(new CalendarMonth(calendar));
        }
    }
}
