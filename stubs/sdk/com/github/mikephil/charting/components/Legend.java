package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart's Legend: the chart's legend, which the stand-in charts never draw.
 */
public class Legend extends ComponentBase {
}
