package com.github.mikephil.charting.formatter;

/**
 * Stands in for MPAndroidChart's ValueFormatter: turns a chart value into a label.
 */
public abstract class ValueFormatter {

    public abstract String formatValue(float value);
}
