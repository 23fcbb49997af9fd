/*
 * Finds which radar-chart point a touch selects at a given entry index. It builds one highlight
 * per data set at that index, placed on screen by value and angle. It then returns the one whose
 * value lies closest to the touch's distance from the chart center, expressed in value units. The
 * highlight list lives in the inherited value field and is reused on each call.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;

public final class RadarHighlighter extends ValueSink {
    public RadarHighlighter(PieRadarChartBase chart) {
        super(chart);
    }

    @Override
    public final Highlight toHighlight(float x, float y, int index) {
        ArrayList highlights = (ArrayList) this.value;
        // Cleared first because the list is reused between calls.
        highlights.clear();
        RadarChart chart = (RadarChart) ((PieRadarChartBase) this.owner);
        chart.getAnimator().getPhaseX();
        chart.getAnimator().getPhaseY();
        float sliceAngle = chart.getSliceAngle();
        float factor = chart.getFactor();
        PooledPoint point = PooledPoint.obtain(0.0F, 0.0F);

        for (int dataSetIndex = 0; dataSetIndex < chart.getData().getDataSetCount(); ++dataSetIndex) {
            ChartDataSet dataSet = ((RadarDataWrapper) chart.getData()).getDataSetByIndex(dataSetIndex);
            EntryHolder entry = dataSet.getEntryForXIndex(index);
            float value = entry.getY() - chart.getYChartMin();
            PooledPoint centerOffsets = chart.getCenterOffsets();
            float xIndex = index;
            // Radius is the value above the axis minimum times the chart's pixels-per-unit factor;
            // angle is rotation plus one slice per index, e.g. 72-degree slices put index 2 at 144
            // degrees past rotation.
            ConvertUtils.getPointOnCircle(centerOffsets, value * factor * 1.0F, chart.getRotationAngle() + sliceAngle * xIndex * 1.0F, point);
            highlights.add(new Highlight(xIndex, entry.getY(), point.x, point.y, dataSetIndex, dataSet.getDataSetIndex()));
        }

        // Dividing the pixel distance by the factor turns it into value units; with no data sets
        // the result is null.
        float distance = chart.distanceToCenter(x, y) / chart.getFactor();
        Highlight closest = null;
        float minDistance = Float.MAX_VALUE;

        for (int i = 0; i < highlights.size(); ++i) {
            Highlight highlight = (Highlight) highlights.get(i);
            float difference = Math.abs(highlight.y - distance);
            if (difference < minDistance) {
                closest = highlight;
                minDistance = difference;
            }
        }

        return closest;
    }
}
