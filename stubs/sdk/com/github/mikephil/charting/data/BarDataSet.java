package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import unnamed.FloatValue;

/**
 * Stands in for MPAndroidChart's BarDataSet: a named series of bars (the app's FloatValue entries)
 * with its drawing settings; colours and values settings are the data set base's (DataSetBase).
 */
public class BarDataSet extends DataSet<FloatValue> implements IBarDataSet {

    public int highlightColor;

    public int highlightAlpha;

    public boolean highlightEnabled = true;

    public int stackSize = 1;

    public String[] stackLabels = new String[0];

    public int barShadowColor;

    public int barBorderColor;

    /**
     * The label comes first here, unlike MPAndroidChart's BarDataSet(values, label).
     */
    public BarDataSet(String label, List<FloatValue> values) {
        super(values, label);
    }
}
