package com.github.mikephil.charting.data;

import unnamed.DataProviderBase;
import unnamed.SensitivityConfig;

/**
 * Stands in for MPAndroidChart's BarData: the bar series of a chart and their bar width, over the
 * app's chart data (DataProviderBase), which keeps the bounds of their values.
 */
public class BarData extends DataProviderBase<BarDataSet> {

    /** The bar data's default width (SensitivityConfig's). */
    public float barWidth = new SensitivityConfig().sensitivity;

    /** Recomputes the bounds of every set and of the data, after entries have moved. */
    public void notifyDataChanged() {
        for (BarDataSet set : entries) {
            set.calcMinMax();
        }
        calcMinMax();
    }

    /** Width of one group of bars, one bar of each set side by side. */
    public float groupWidth() {
        // MPAndroidChart's getGroupWidth also adds group and bar spacing; none is added here.
        return entries.size() * barWidth;
    }
}
