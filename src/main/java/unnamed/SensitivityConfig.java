/*
 * Bar-chart data provider with a mutable sensitivity that starts at 0.85.
 */
package unnamed;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public final class SensitivityConfig extends DataProviderBase<IBarDataSet> {
    public float sensitivity = 0.85F;
}
