/*
 * Exposes chart data, the visible X range, and highlight setting and touch lookup on top of
 * BarChartData.
 */
package unnamed;

public interface ChartDataProvider extends BarChartData {

    ChartData getData();

    float getLowestVisibleX();

    float getHighestVisibleX();

    void setHighlight(ChartHighlighter.Highlight highlight);

    HighlightData getHighlightByTouch(ChartHighlighter.Highlight highlight);
}
