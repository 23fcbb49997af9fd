package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * Stands in for MPAndroidChart's LimitLine: a line across the chart at one value of an axis, kept in
 * the axis's limitLines.
 */
public class LimitLine extends ComponentBase {

    /** The axis value the line is drawn at. */
    public float limit;

    public float lineWidth = 2f;

    public int lineColor = Color.rgb(237, 91, 91);

    /** Dashes the line; null draws it solid. */
    public DashPathEffect dashPathEffect;
}
