package com.github.mikephil.charting.data;

import unnamed.SeriesChart;

/**
 * Stands in for MPAndroidChart's PieData: the one data set of a pie chart, held by the app's pie
 * data (SeriesChart), which sums its values and finds the slice of a highlight.
 */
public class PieData {

    public final SeriesChart series;

    public PieData(PieDataSet dataSet) {
        this.series = new SeriesChart(dataSet);
    }
}
