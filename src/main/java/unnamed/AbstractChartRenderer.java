/*
 * Base class for chart renderers. It adds a visibility test for data sets and an EntryBounds
 * helper that turns the chart's lowest and highest visible x values into a range of entry indices
 * within one data set.
 */
package unnamed;

public abstract class AbstractChartRenderer extends ChartRenderer {

    public final EntryBounds bounds = new EntryBounds();

    public AbstractChartRenderer(ViewPortHandler viewPortHandler, ChartAnimator chartAnimator) {
        super(viewPortHandler, chartAnimator);
    }

    /**
     * A data set needs value rendering only when it is visible and draws either values or icons.
     */
    public static boolean isRendererVisible(Bindable dataSet) {
        return dataSet.isVisible() && (dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled());
    }

    /**
     * Returns false for a null entry; otherwise it returns true exactly when the entry's index is
     * below the data set's entry count.
     */
    public final boolean isOutOfRange(HighlightValue entry, Bindable data) {
        if (entry == null) {
            return false;
        }

        float currentX = data.getEntryIndex(entry);
        float maxX = data.getEntryCount();

        viewPortHandler.getClass();
        return currentX >= maxX * 1.0f ? false : true;
    }

    public final class EntryBounds {

        public int minX;

        public int maxX;

        public int deltaX;

        /**
         * The low x is looked up rounding DOWN and the high x rounding UP, and a null lookup maps
         * to index 0. phaseX always evaluates to 1, so deltaX equals maxX minus minX.
         */
        public final void computeBounds(ChartDataProvider chart, Bindable dataSet) {

            viewPortHandler.getClass();
            float phaseX = Math.max(0.f, Math.min(1.f, 1.f));

            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();

            HighlightValue entryFrom = dataSet.getEntryForXValue(low, Float.NaN, Series.Rounding.DOWN);
            HighlightValue entryTo = dataSet.getEntryForXValue(high, Float.NaN, Series.Rounding.UP);

            minX = entryFrom == null ? 0 : dataSet.getEntryIndex(entryFrom);
            maxX = entryTo == null ? 0 : dataSet.getEntryIndex(entryTo);
            deltaX = (int) ((maxX - minX) * phaseX);
        }
    }
}
