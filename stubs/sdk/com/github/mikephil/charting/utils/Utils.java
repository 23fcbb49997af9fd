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

    /**
     * The number rounded to its first significant digit (734 to 700, 0.0365 to 0.04); 0 for zero
     * or a number that is not finite.
     */
    public static double roundToNice(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }

    /** The least double above the number, so that a bound reached by summing steps still counts. */
    public static double roundUp(double number) {
        return Math.nextUp(number);
    }

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
