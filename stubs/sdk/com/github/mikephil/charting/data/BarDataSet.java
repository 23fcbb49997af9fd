package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MPAndroidChart's BarDataSet: a named series of bars with its drawing settings.
 */
public class BarDataSet {

    public final String label;

    public final List<BarEntry> values;

    public List<Integer> colors = new ArrayList<>();

    public int highlightColor;

    public int highlightAlpha;

    public boolean highlightEnabled = true;

    public int stackSize = 1;

    public String[] stackLabels = new String[0];

    public int barShadowColor;

    public int barBorderColor;

    public boolean drawValues = true;

    public float valueTextSize = 17f;

    public BarDataSet(String label, List<BarEntry> values) {
        this.label = label;
        this.values = values == null ? new ArrayList<>() : values;
    }

    public int entryCount() {
        return values.size();
    }

    public BarEntry entryForIndex(int index) {
        return values.get(index);
    }

    /** The colour of the bar at index; the list wraps round when it is shorter than the set. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
