package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart's PieData: the one data set of a pie chart.
 */
public class PieData {

    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Sum of all slice values, the whole of the pie. */
    public float yValueSum() {
        float sum = 0f;
        for (Entry entry : dataSet.values) {
            sum += entry.y;
        }
        return sum;
    }
}
