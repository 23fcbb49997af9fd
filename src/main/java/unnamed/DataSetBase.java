/*
 * Abstract base that keeps a chart data set's display settings in public fields and returns them
 * through the IDataSet getters. The color getters index their lists modulo the list size, so any
 * non-negative index wraps around. The formatter getter falls back to Utils.defaultFormatter while
 * none is set. Nothing here assigns the fields, so they hold Java defaults (null, false, zero)
 * until a subclass or caller fills them.
 */
package unnamed;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSetBase<T extends Entry> implements IDataSet<T> {

    public List<Integer> colors;
    /**
     * Raw list of boxed Integer colors read only by getEntryColor, kept apart from colors.
     */
    public ArrayList colorValues;
    public String label;
    public boolean visibleFlag;
    public boolean drawCircles;
    /**
     * Skipped by Java serialization; null here means getDrawable hands out the default formatter.
     */
    public transient ValueFormatter drawable;
    public float lineWidth;
    public float circleRadius;
    public Legend.LegendForm valueFormat;
    public float valueTextSize;
    public boolean drawValues;
    public boolean visible;
    public YAxis.AxisDependency axisDependency;
    public MPPointF highlightStyle;

    @Override
    public final List<Integer> getColors() {
        return colors;
    }

    @Override
    public final int getColor(int index) {
        // Wraps by modulo: with three colors, index 4 gives colors.get(1). An empty list makes the
        // modulo divide by zero and throw ArithmeticException.
        return colors.get(index % colors.size());
    }

    @Override
    public final int getFirstColor() {
        // An empty list throws IndexOutOfBoundsException here.
        return colors.get(0);
    }

    @Override
    public final float getLineWidth() {
        return lineWidth;
    }

    @Override
    public final float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public final boolean isDrawCircles() {
        return drawCircles;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean isVisibleFlag() {
        return visibleFlag;
    }

    @Override
    public final boolean isDrawValues() {
        return drawValues;
    }

    @Override
    public final float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public final Legend.LegendForm getValueFormatter() {
        return valueFormat;
    }

    @Override
    public final ValueFormatter getDrawable() {
        // Callers always get a formatter, either the one set or the shared default.
        if (isDrawDrawableEmpty())
            return Utils.defaultFormatter;
        else
            return drawable;
    }

    @Override
    public final boolean isDrawDrawableEmpty() {
        return drawable == null;
    }

    @Override
    public final void setDrawable(ValueFormatter formatter) {
        // Null is ignored, so an existing formatter is kept and this method cannot reset back to
        // the default.
        if (formatter == null)
            return;
        this.drawable = formatter;
    }

    @Override
    public final YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final MPPointF getHighlightStyle() {
        return highlightStyle;
    }

    @Override
    public final int getEntryColor(int index) {
        // Same wrapping as getColor: with two values, index 5 reads element 1, which is then
        // unboxed through the Integer cast.
        return (Integer) colorValues.get(index % colorValues.size());
    }

}
