package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;

import unnamed.DataSetBase;

/**
 * Stands in for MPAndroidChart's DataSet: the entries of a series over the app's data set base
 * (DataSetBase, which holds the colours and settings), with the bounds of their values.
 */
public abstract class DataSet<T extends Entry> extends DataSetBase<T> {

    public final List<T> values;

    protected float yMax = -Float.MAX_VALUE;

    protected float yMin = Float.MAX_VALUE;

    protected float xMax = -Float.MAX_VALUE;

    protected float xMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        this.colors = new ArrayList<>();
        this.colorValues = new ArrayList<>();
        this.axisDependency = YAxis.AxisDependency.LEFT;
        this.visible = true;
        this.drawValues = true;
        this.valueTextSize = 17f;
        calcMinMax();
    }

    /** Recomputes the bounds from the entries, after they have moved. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T entry : values) {
            yMax = Math.max(yMax, entry.getY());
            yMin = Math.min(yMin, entry.getY());
            xMax = Math.max(xMax, entry.x);
            xMin = Math.min(xMin, entry.x);
        }
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public T getEntryForXY(float x, float y) {
        // A linear scan over all entries, so their order does not matter; MPAndroidChart's lookup
        // by x binary-searches and needs entries sorted by x.
        T nearest = null;
        for (T entry : values) {
            if (nearest == null) {
                nearest = entry;
                continue;
            }
            float dx = Math.abs(entry.x - x) - Math.abs(nearest.x - x);
            if (dx < 0f || (dx == 0f && Math.abs(entry.getY() - y) < Math.abs(nearest.getY() - y))) {
                nearest = entry;
            }
        }
        return nearest;
    }
}
