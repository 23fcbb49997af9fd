/*
 * Renders a scatter chart's data sets onto a Canvas. drawValues maps each visible set's entries
 * from value space to pixels through that set's transformer, then draws the formatted y values
 * just above the points. drawHighlighted places a marker at each highlighted entry. drawData only
 * logs a message for each visible, non-empty set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;

public final class ScatterRenderer extends BaseDataRenderer {

    public final ScatterDataProvider chart;

    public ScatterRenderer(ScatterDataProvider chart, ChartAnimation animation, ChartViewport viewport) {
        super(animation, viewport);
        this.chart = chart;
    }

    @Override
    public final void drawData(Canvas c) {
        final ScatterDataProvider chart = this.chart;
        // The cast assumes entries holds ScatterSet objects; any other element type throws
        // ClassCastException during iteration.
        for (ScatterSet set : (ArrayList<ScatterSet>) chart.getScatterData().entries) {
            if (set.isVisible() && set.getEntryCount() >= 1) {
                chart.getTransformer(set.getAxis());
                set.getShapeRenderer();
                // Shapes are not drawn; only the warning is logged.
                Log.i("MISSING", "There's no IShapeRenderer specified for ScatterDataSet");
            }

        }
    }

    @Override
    public final void initBuffers() {}

    @Override
    public final void drawValues(Canvas c) {
        ScatterDataProvider dataProvider = this.chart;
        // Nothing is drawn until isDataReady accepts the provider.
        if (!this.isDataReady(dataProvider)) {
            return;
        }
        ArrayList dataSets = dataProvider.getScatterData().entries;
        for (int i = 0; i < dataProvider.getScatterData().getEntryCount(); ++i) {
            ScatterSet dataSet = (ScatterSet) dataSets.get(i);
            if (!AbstractChartRenderer.isRendererVisible(dataSet) || dataSet.getEntryCount() < 1) continue;
            this.prepareBuffer(dataSet);
            AbstractChartRenderer.EntryBounds xBounds = this.bounds;
            // Bounds are computed for each set after prepareBuffer, which gives the minX..maxX
            // entry index range used below.
            xBounds.computeBounds(dataProvider, dataSet);
            HighlightData trans = dataProvider.getTransformer(dataSet.getAxis());
            double phaseY = 1;

            int from = xBounds.minX;
            // There are two floats per entry in minX..maxX inclusive. For example, minX=3 and
            // maxX=7 give (4 + 1) * 2 = 10 slots for five points.
            int to = (int) ((xBounds.maxX - from) * 1.0f + 1.0f) * 2;
            // The transformer's array is reused if its size already matches and is replaced
            // otherwise; it is then filled with this set's points.
            if (trans.valuePoints.length != to) {
                trans.valuePoints = new float[to];
            }
            float[] pts = trans.valuePoints;
            for (int j = 0; j < to; j += 2) {
                HighlightValue entry = dataSet.getEntryForIndex(j / 2 + from);
                if (entry != null) {
                    pts[j] = entry.getX();
                    pts[j + 1] = ((float)((double)entry.getY() * phaseY));
                    continue;
                }
                // A missing entry becomes (0, 0), so every later pair keeps its index j/2 + minX.
                pts[j] = 0.0f;
                pts[j + 1] = 0.0f;
            }
            // Maps the pairs from value coordinates to pixels in place.
            trans.getMatrix().mapPoints(pts);



            float shapeSize = ConvertUtils.convertDpToPixel(dataSet.getScatterShapeSize());
            ValueFormatter3 formatter = dataSet.getValueFormatter();

            PooledPoint iconsOff = PooledPoint.copyOf(dataSet.getOffsets());
            iconsOff.x = ConvertUtils.convertDpToPixel(iconsOff.x);
            iconsOff.y = ConvertUtils.convertDpToPixel(iconsOff.y);

            int j = 0;
            while (j < pts.length) {
                float x = pts[j];

                ChartViewport viewport = (ChartViewport) this.viewport;
                // The loop stops at the first point to the right of the viewport, so the points
                // after it are never drawn, even if later x values are smaller.
                if (!viewport.isInBoundsRight(x)) break;

                if (viewport.isInBoundsLeft(pts[j]) && viewport.isInBoundsY(pts[j + 1])) {
                    int index = j / 2;
                    EntryHolder entry = dataSet.getEntryForIndex(from + index);
                    if (dataSet.isDrawValuesEnabled()) {
                        String val = formatter.format(entry.getY());
                        float fx = pts[j];
                        // The text is raised by the dp-converted scatter shape size so that it
                        // sits above the point.
                        float fy = pts[j + 1] - shapeSize;
                        // The color lookup uses the absolute entry index, not the offset within
                        // the range.
                        int color = dataSet.getValueTextColor(index + from);
                        Paint p = this.valuePaint;
                        p.setColor(color);
                        c.drawText(val, fx, fy, p);
                    }
                }
                j += 2;
            }
            PooledPoint.recycle(iconsOff);
        }
    }

    @Override
    public final void drawExtras(Canvas c) {}

    @Override
    public final void drawHighlighted(Canvas c, HighlightRequest[] indices) {
        ScatterDataProvider utils = this.chart;
        DataProviderBase scatterData = utils.getScatterData();
        for (HighlightRequest highlight : indices) {
            // dataSetIndex selects the set; a missing set, or one with highlighting off, is
            // skipped.
            ScatterSet set = (ScatterSet)scatterData.getEntryForIndex(highlight.dataSetIndex);

            if (set == null || !set.isHighlightEnabled()) continue;
            HighlightValue e = set.getEntryForPixels(highlight.x, highlight.y);

            if (!this.isInBounds(e, set)) continue;
            PointD pix = utils.getTransformer(set.getAxis()).getPixelForValue(e.getX(), e.getY() * 1.0f);

            float px =  (float) pix.pointX;
            float py =  (float) pix.pointY;

            // The pixel position is stored on the request before the marker is drawn there.
            highlight.drawX = px;
            highlight.drawY = py;

            this.drawMarker(c, px, py, set);
        }
    }

    }
