package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart's BarEntry: one bar, y high, centred on x.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
