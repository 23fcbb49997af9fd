/*
 * Base for chart axes that keeps styling flags, the label values in entries and the axis bounds.
 * computeRange turns a data minimum and maximum into minValue, maxValue and range, and
 * getFormatter supplies the formatter that the label methods use to render entries.
 */
package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public abstract class ChartAxis extends ComponentBase {

    public ValueFormatter formatter;

    public int entryCount;

    public int decimals;

    public int gridColor = Color.GRAY;

    public float gridLineWidth = 1f;

    public int axisColor = Color.GRAY;

    public float axisLineWidth = 1f;

    public float[] entries = new float[]{};

    public final int defaultLabelCount = 6;

    public float granularity = 1f;

    public boolean granularityEnabled = false;

    public boolean drawLabels = true;

    public boolean drawGridLines = true;

    public final boolean drawAxisLine = true;

    public final boolean drawLabelLines = true;

    public float minOffset = 0f;

    public float maxOffset = 0f;

    public boolean useMinValue = false;

    public boolean useMaxValue = false;

    public float maxValue = 0f;

    public float minValue = 0f;

    public float range = 0f;

    public final ArrayList limitLines;

    public ChartAxis() {
        textSize = Utils.convertDpToPixel(10f);
        xOffset = Utils.convertDpToPixel(5f);
        yOffset = Utils.convertDpToPixel(5f);
        this.limitLines = new ArrayList<>();
    }

    // Fixed bounds are kept as they are; computed ones are widened by the offsets
    public void computeRange(float min, float max) {
        if (useMinValue) min = minValue;
        else min -= minOffset;
        if (useMaxValue) max = maxValue;
        else max += maxOffset;

        // A zero span is widened by one on each side so range never ends up zero: min 2 and max 2
        // become 1 and 3, with range 2.
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }

        // With fixed bounds these writes store back the values read above. Example: min 0, max 10
        // and offsets 1 and 2 give -1, 12 and range 13.
        minValue = min;
        maxValue = max;
        range = Math.abs(max - min);
    }

    public final String getFormattedLabel(int index) {
        // Any out-of-range index, including every index on the empty default array, yields an
        // empty string instead of throwing.
        return index < 0 || index >= entries.length
                ? ""
                : getFormatter().formatValue(entries[index]);
    }

    public final String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < entries.length; i++) {
            String text = getFormattedLabel(i);
            // The strict comparison keeps the first of several equally long labels, and with no
            // entries the result stays empty.
            if (text != null && longest.length() < text.length()) longest = text;
        }
        return longest;
    }

    public final ValueFormatter getFormatter() {
        ValueFormatter formatter = this.formatter;
        // A caller's formatter that is not a DefaultValueFormatter is kept; a missing one, or a
        // DefaultValueFormatter whose decimals differ from this axis, is replaced.
        if (formatter == null
                || (formatter instanceof DefaultValueFormatter
                && ((DefaultValueFormatter) formatter).decimals != decimals))
            this.formatter = new DefaultValueFormatter(
                    decimals);
        return this.formatter;
    }
}
