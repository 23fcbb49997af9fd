package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart's Description: the chart's caption, which the stand-in charts never
 * draw.
 */
public class Description extends ComponentBase {
}
