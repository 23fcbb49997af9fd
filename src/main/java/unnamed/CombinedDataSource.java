/*
 * Merges five chart data-source interfaces and adds one accessor for the combined chart data.
 */
package unnamed;

public interface CombinedDataSource extends LineDataSource, BarDataSource, BubbleDataSource, CandleDataSource, ScatterDataSource {
    CombinedChartData getCombinedData();
}
