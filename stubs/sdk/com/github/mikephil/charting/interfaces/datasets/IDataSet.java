package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Stands in for MPAndroidChart's IDataSet (the chart library is served by no registry): a series of
 * entries with the bounds of their values and its drawing settings, as the chart data (the app's
 * DataProviderBase) and the data set base (DataSetBase) use it.
 */
public interface IDataSet<T extends Entry> {

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry nearest to x, among those at that x the one nearest to y; null without entries. */
    T getEntryForXY(float x, float y);

    List<Integer> getColors();

    int getColor(int index);

    int getFirstColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircles();

    boolean isVisible();

    boolean isVisibleFlag();

    boolean isDrawValues();

    float getValueTextSize();

    Legend.LegendForm getValueFormatter();

    ValueFormatter getDrawable();

    boolean isDrawDrawableEmpty();

    void setDrawable(ValueFormatter formatter);

    YAxis.AxisDependency getAxisDependency();

    String getLabel();

    MPPointF getHighlightStyle();

    int getEntryColor(int index);
}
