package com.github.mikephil.charting.components;

import android.graphics.Color;

import unnamed.ChartAxis;

/**
 * Stands in for MPAndroidChart's YAxis: a vertical axis with its zero line, built on the library's
 * axis base that the app carries (ChartAxis).
 */
public class YAxis extends ChartAxis {

    public boolean drawZeroLine = false;

    public float zeroLineWidth = 1f;

    public int zeroLineColor = Color.GRAY;

    /** The side whose axis a data set's values are drawn against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
