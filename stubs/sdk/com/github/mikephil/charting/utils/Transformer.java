package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import unnamed.PointD;

/**
 * Stands in for MPAndroidChart's Transformer: maps chart values to pixels of the viewport's
 * content area and back, the x range running left to right and the y range bottom to top.
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;

    private float xMin, xRange, yMin, yRange;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content area. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX;
        yRange = deltaY;
        yMin = yChartMin;
    }

    /** Turns the x, y value pairs of pts into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = viewPortHandler.contentRect;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // A linear mapping only; MPAndroidChart's Transformer also applies the viewport's zoom
            // and pan matrix.
            pts[i] = content.left + content.width() * (pts[i] - xMin) / xRange;
            pts[i + 1] = content.bottom - content.height() * (pts[i + 1] - yMin) / yRange;
        }
    }

    /** The values at pixel x, y, in a pooled point. */
    public PointD pixelToValue(float x, float y) {
        RectF content = viewPortHandler.contentRect;
        return PointD.obtain(xMin + xRange * (x - content.left) / content.width(),
                yMin + yRange * (content.bottom - y) / content.height());
    }
}
