/*
 * Chart data holding a single pie data set at index 0, which answers index and highlight lookups
 * and totals. The one-argument constructor resets the bounds, stores the set and computes minimums
 * and maximums; the no-argument constructor adds nothing of its own.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

public final class SeriesChart extends DataProviderBase {
    @Override
    public final IDataSet getEntryForIndex(int i) {
        // Only index 0 maps to a data set; any other index returns null.
        return i == 0 ? getSeries() : null;
    }

    @Override
    public final Entry getEntryForHighlight(Highlight highlight) {
        // The highlight's x is truncated to an int and used as the entry index within the set.
        return getSeries().getEntryForIndex((int) highlight.x);
    }

    public final PieDataSet getSeries() {
        return (PieDataSet) entries.get(0);
    }

    public final float sumValues() {
        float f = 0.0f;
        for (int i = 0; i < getSeries().getEntryCount(); i++) {
            // Each entry must be a PieEntryNoX or the cast fails; an empty set sums to 0.
            f += ((PieEntryNoX) getSeries().getEntryForIndex(i)).y;
        }
        return f;
    }

    public SeriesChart() {
    }

    public SeriesChart(PieDataSet dataSet) {
        super(0);
        PieDataSet[] sets = {dataSet};
        // Minimums and maximums start at the opposite float extremes, so the first value that
        // calcMinMax sees replaces them.
        maxY = -3.4028235E38F;
        minY = Float.MAX_VALUE;
        maxX = -3.4028235E38F;
        minX = Float.MAX_VALUE;
        leftMaxY = -3.4028235E38F;
        leftMinY = Float.MAX_VALUE;
        rightMaxY = -3.4028235E38F;
        rightMinY = Float.MAX_VALUE;
        ArrayList list = new ArrayList<>();
        list.add(sets[0]);
        entries = list;
        calcMinMax();
    }
}
