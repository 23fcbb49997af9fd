/*
 * Click handler that steps to the next month. It takes the position T0 reports from q0's layout
 * manager, adds one, and acts only when that stays below the count from the adapter's i(). It then
 * builds a calendar from constraints.o.l.l and hands a MonthChangeEvent to a0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigateListener implements View.OnClickListener {
   public final com.google.android.material.datepicker.c calendar;
   public final com.google.android.material.datepicker.g constraints;
   public MonthNavigateListener(com.google.android.material.datepicker.c calendar, com.google.android.material.datepicker.g constraints) {
      this.calendar = calendar;
      this.constraints = constraints;
   }
   @Override
   public final void onClick(View view) {
      com.google.android.material.datepicker.c calendarView = this.calendar;
      int nextPosition = ((LinearLayoutManager) calendarView.q0.getLayoutManager()).T0() + 1;
      if (nextPosition < calendarView.q0.getAdapter().i()) {
         Calendar utcCalendar = CalendarUtils.createCalendar(this.constraints.o.l.l);
         // Field 2 is Calendar.MONTH, so a next position of 5 moves the start calendar five months
         // ahead.
         utcCalendar.add(2, nextPosition);
         calendarView.a0(new MonthChangeEvent(utcCalendar));
      }
   }
}
