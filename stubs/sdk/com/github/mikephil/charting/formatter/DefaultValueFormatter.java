package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stands in for MPAndroidChart's DefaultValueFormatter: a grouped number with a fixed count of
 * decimals.
 */
public class DefaultValueFormatter extends ValueFormatter {

    public final int decimals;

    private final DecimalFormat format;

    public DefaultValueFormatter(int decimals) {
        this.decimals = decimals;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        this.format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String formatValue(float value) {
        return format.format(value);
    }
}
