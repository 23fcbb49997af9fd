package com.github.mikephil.charting.components;

import unnamed.ChartAxis;

/**
 * Stands in for MPAndroidChart's XAxis: the horizontal axis, built on the library's axis base that
 * the app carries (ChartAxis).
 */
public class XAxis extends ChartAxis {

    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
