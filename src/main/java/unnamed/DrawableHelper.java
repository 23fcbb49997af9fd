/*
 * Holds one integer number format for the default locale and one anti-aliased paint sized at 16sp.
 * measureText and buildSpan share that paint, so the widths they compute match text drawn at that
 * size. buildSpan shrinks a line by the ratio of the allowed width to its measured width.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;

import java.text.NumberFormat;

/**
 * Builds the lines of the statistics chart's center text: numbers grouped by the locale, and lines
 * scaled down to a common width.
 */
public final class DrawableHelper {
    public final NumberFormat numberFormatter = NumberFormat.getIntegerInstance();
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public DrawableHelper(Context context) {
        // The size is converted through the display metrics as sp, so it follows the user's font
        // scale as well as screen density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Width of the text as the chart draws it.
     */
    public float measureText(String text) {
        return paint.measureText(text);
    }

    /**
     * With a width, the text is scaled so that it takes no more than that width; without one it is
     * kept as it is.
     */
    public SpannableString buildSpan(String text, Float width) {
        SpannableString span = new SpannableString(text);
        float textWidth = measureText(text);
        if (width != null && textWidth > width) {
            // Example: text measuring 200 px with a width of 150 gets a 0.75 size span over the
            // whole string. Text no wider than the width is left at full size and never enlarged.
            span.setSpan(new RelativeSizeSpan(width / textWidth), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
