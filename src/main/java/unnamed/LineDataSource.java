/*
 * A chart data provider that also exposes its line data.
 */
package unnamed;

public interface LineDataSource
    extends ChartDataProvider
{
    VNAdapter getLineData();
}
