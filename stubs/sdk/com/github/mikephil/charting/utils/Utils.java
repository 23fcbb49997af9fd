package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stands in for MPAndroidChart's Utils: unit conversion for chart sizes and the
 * formatter of data sets that have none of their own (one decimal).
 */
public final class Utils {

    public static final ValueFormatter defaultFormatter = new DefaultValueFormatter(1);

    private Utils() {
    }

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
