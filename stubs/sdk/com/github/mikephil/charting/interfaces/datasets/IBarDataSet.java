package com.github.mikephil.charting.interfaces.datasets;

import unnamed.FloatValue;

/**
 * Stands in for MPAndroidChart's IBarDataSet: a data set of bars (the app's FloatValue entries),
 * as the bar buffer (BarBuffer) and the bar data (SensitivityConfig) take it.
 */
public interface IBarDataSet extends IDataSet<FloatValue> {
}
