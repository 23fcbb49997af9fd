package com.github.mikephil.charting.data;

import java.util.List;

import unnamed.PieEntryNoX;

/**
 * Stands in for MPAndroidChart's PieDataSet: the slices of a pie; their colours are the data set
 * base's (DataSetBase).
 */
public class PieDataSet extends DataSet<PieEntryNoX> {

    public float sliceSpace;

    public PieDataSet(List<PieEntryNoX> values) {
        // The label is always empty; MPAndroidChart's PieDataSet takes one.
        super(values, "");
    }
}
