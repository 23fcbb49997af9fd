package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart's Legend: the chart's legend, which the stand-in charts never draw.
 */
public class Legend extends ComponentBase {

    /** The form drawn beside a data set's legend entry; the stand-in charts draw no legend. */
    public enum LegendForm {
    }
}
