/*
 * Item decoration that shades selected date ranges on a year grid, where each adapter position is
 * a year offset from the calendar's first allowed year. For each range with both ends set, it
 * works out the grid rows the range covers and draws one filled rectangle per row whose first cell
 * is on screen. The first row starts at the centre of the start year's cell and the last row ends
 * at the centre of the end year's cell. Rows in between span the full width.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class RangeHighlightDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both calendars are reused on every draw and reset from each range's millis.
     */
    public final Calendar startCal = CalendarUtils.getCalendar(null);
    public final Calendar endCal = CalendarUtils.getCalendar(null);
    public final MaterialCalendar materialCalendar;

    public RangeHighlightDecoration(MaterialCalendar calendar) {
        this.materialCalendar = calendar;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Nothing is drawn unless the adapter is a CalendarAdapter and the layout is a grid.
        if ((recyclerView.getAdapter() instanceof CalendarAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            CalendarAdapter calendarAdapter = (CalendarAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            MaterialCalendar calendar = this.materialCalendar;
            for (Object range : calendar.dateSelector.getSelectedRanges()) {
                Pair pair = (Pair) range;
                Object obj = pair.first;
                // A range missing its start or its end, such as a selection still in progress, is
                // not drawn.
                if (!(obj == null || pair.second == null)) {
                    this.startCal.setTimeInMillis(((Long) obj).longValue());
                    this.endCal.setTimeInMillis(((Long) pair.second).longValue());
                    // Calendar field 1 is YEAR, so the position is the number of years after the
                    // constraints' start year.
                    int year = this.startCal.get(1) - calendarAdapter.materialCalendar.calendarConstraints.start.year;
                    int endYear = this.endCal.get(1) - calendarAdapter.materialCalendar.calendarConstraints.start.year;
                    View startView = gridLayoutManager.findViewByPosition(year);
                    View endView = gridLayoutManager.findViewByPosition(endYear);
                    int spanCount = gridLayoutManager.mSpanCount;
                    // Row index is position divided by span count. For example, with 3 columns,
                    // start offset 4 and end offset 7, the rows are 1 to 2. Row 1 is drawn from
                    // the centre of cell 4 to the right edge, and row 2 from the left edge to the
                    // centre of cell 7.
                    int firstRow = year / spanCount;
                    int lastRow = endYear / spanCount;
                    int row = firstRow;
                    while (row <= lastRow) {
                        View rowView = gridLayoutManager.findViewByPosition(gridLayoutManager.mSpanCount * row);
                        // A row whose first cell is not laid out (off screen) is skipped.
                        if (rowView != null) {
                            int top = rowView.getTop() + calendar.calendarStyle.yearItemStyle.insets.top;
                            int bottom = rowView.getBottom() - calendar.calendarStyle.yearItemStyle.insets.bottom;
                            // If the start cell is not on screen, the first row's fill begins at
                            // the left edge instead.
                            int left = (row != firstRow || startView == null) ? 0 : ((startView.getWidth() / 2) + startView.getLeft());
                            int right = (row != lastRow || endView == null) ? recyclerView.getWidth() : (endView.getWidth() / 2) + endView.getLeft();
                            canvas.drawRect((float) left, (float) top, (float) right, (float) bottom, calendar.calendarStyle.rangeFill);
                        }
                        row++;
                    }
                }
            }
        }
    }
}
