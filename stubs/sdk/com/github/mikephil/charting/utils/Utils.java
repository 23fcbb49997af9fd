package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stands in for MPAndroidChart's Utils: unit conversion for chart sizes and the
 * formatter of data sets that have none of their own (one decimal).
 */
public final class Utils {

    public static final ValueFormatter defaultFormatter = new DefaultValueFormatter(1);

    /** Font metrics and text bounds measured last, reused between measurings. */
    public static final Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();

    public static final Rect textBoundsBuffer = new Rect();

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

    /** Width and height of text drawn with paint, in a pooled size. */
    public static FSize calcTextSize(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), textBoundsBuffer);
        return FSize.obtain(textBoundsBuffer.width(), textBoundsBuffer.height());
    }

    /** Height of text drawn with paint. */
    public static int calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), textBoundsBuffer);
        return textBoundsBuffer.height();
    }

    /** The space a label of width by height takes; labels are drawn unrotated. */
    public static FSize getRotatedSize(float width, float height) {
        // There is no angle here, unlike MPAndroidChart's getSizeOfRotatedRectangleByDegrees.
        return FSize.obtain(width, height);
    }

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init; MPAndroidChart's version uses metrics set by init and returns dp
        // unchanged before it is called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
