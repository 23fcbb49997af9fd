package com.github.mikephil.charting.highlight;

/**
 * Stands in for MPAndroidChart's Highlight (the chart library is served by no registry): the
 * selected value of a chart, by its position and data set.
 */
public class Highlight {

    public final float x;

    public final float y;

    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
