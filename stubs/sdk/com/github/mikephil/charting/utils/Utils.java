package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stands in for MPAndroidChart's Utils: unit conversion for chart sizes.
 */
public final class Utils {

    private Utils() {
    }

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
