package com.github.mikephil.charting.components;

import unnamed.ChartAxis;

/**
 * Stands in for MPAndroidChart's XAxis: the horizontal axis, built on the library's axis base that
 * the app carries (ChartAxis).
 */
public class XAxis extends ChartAxis {

    public XAxisPosition position = XAxisPosition.TOP;

    /** Size of the longest label, as the axis renderer measured it. */
    public int labelWidth = 1;

    public int labelHeight = 1;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
