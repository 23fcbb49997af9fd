package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.PieEntryNoX;

/**
 * Stands in for MPAndroidChart's PieDataSet: the slices of a pie and their colours.
 */
public class PieDataSet {

    public final List<PieEntryNoX> values;

    public List<Integer> colors = new ArrayList<>();

    public boolean drawValues = true;

    public float sliceSpace;

    public PieDataSet(List<PieEntryNoX> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }
}
