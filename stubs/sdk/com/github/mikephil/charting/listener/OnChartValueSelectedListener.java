package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stands in for MPAndroidChart's OnChartValueSelectedListener (the chart library is served by no
 * registry): told when a value of the chart is selected.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    /**
     * A tap outside every value; listeners that keep no selection ignore it.
     */
    default void onNothingSelected() {
    }
}
