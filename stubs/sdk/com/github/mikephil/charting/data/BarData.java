package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MPAndroidChart's BarData: the bar series of a chart, their bar width and the bounds
 * of their values.
 */
public class BarData {

    public final List<BarDataSet> dataSets = new ArrayList<>();

    public float barWidth = 0.85f;

    public float xMin = Float.MAX_VALUE;

    public float xMax = -Float.MAX_VALUE;

    public float yMin = Float.MAX_VALUE;

    public float yMax = -Float.MAX_VALUE;

    /** Widens the bounds to cover every entry of set. */
    public void calcMinMax(BarDataSet set) {
        for (BarEntry entry : set.values) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    /** Recomputes the bounds from all sets, after entries have moved. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarDataSet set : dataSets) {
            calcMinMax(set);
        }
    }

    /** The set with the most entries (the first of equals), or null without sets. */
    public BarDataSet maxEntryCountSet() {
        BarDataSet max = null;
        for (BarDataSet set : dataSets) {
            if (max == null || set.entryCount() > max.entryCount()) {
                max = set;
            }
        }
        return max;
    }

    /** Width of one group of bars, one bar of each set side by side. */
    public float groupWidth() {
        return dataSets.size() * barWidth;
    }
}
