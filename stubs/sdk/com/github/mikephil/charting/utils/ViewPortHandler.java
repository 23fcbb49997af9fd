package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stands in for MPAndroidChart's ViewPortHandler: the area of the chart view that the data is drawn
 * in, the view's size less its offsets, and its zoom (the stand-in charts do not zoom: the scale
 * stays 1).
 */
public class ViewPortHandler {

    public final RectF contentRect = new RectF();

    /**
     * Nothing here changes the scales; MPAndroidChart's handler updates them from its touch matrix
     * on zoom.
     */
    public float scaleX = 1f;

    public float scaleY = 1f;

    /** The content area of a view width by height with the given offsets. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom, float width, float height) {
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    /** Whether the whole x range of the data is in sight, so that the x axis takes it as it is. */
    public boolean isInverted() {
        return scaleX <= 1f;
    }

    /** Whether pixel x lies within the content area, give or take a pixel of rounding. */
    public boolean isInBoundsX(float x) {
        return contentRect.left <= x + 1f && x - 1f <= contentRect.right;
    }

    /** Whether the whole range of the data is in sight, on both axes. */
    public boolean isFullyZoomedOut() {
        return scaleX <= 1f && scaleY <= 1f;
    }
}
