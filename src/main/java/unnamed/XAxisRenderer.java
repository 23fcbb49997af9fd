/*
 * Draws a chart's horizontal axis on a Canvas: labels, the axis line, vertical grid lines and
 * vertical limit lines, placed against the viewport's content rectangle. computeAxisRange picks
 * the visible x-range and passes it to computeLabelPositions, which ends by measuring labels onto
 * the XAxis; drawAxisLabels reads that labelHeight, so ranges must be computed before labels are
 * drawn. Each draw method converts axis values to pixels through axisTransformer and reuses Path,
 * RectF and array fields, except drawLabels, which allocates its array per call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class XAxisRenderer extends AbstractAxisRenderer {
    public final XAxis axis;
    public final Path gridPath = new Path();
    public final RectF clipBounds = new RectF();
    /**
     * Holds a pair of slots per axis entry for grid lines; drawGridLines resizes it when the count
     * changes.
     */
    public float[] gridValues = new float[2];
    public final float[] limitPoints = new float[2];
    public final RectF limitClipRect = new RectF();
    public final float[] limitLinePoints = new float[4];
    public final Path limitLinePath = new Path();

    public XAxisRenderer(ViewPortHandler chartAnimator, XAxis xAxis, Transformer highlightData) {
        super(chartAnimator, highlightData, xAxis);
        this.axis = xAxis;
        // Defaults to centered text 10 dp high; drawAxisLabels resets size and color before
        // drawing.
        this.fillPaint.setColor(-16777216);
        this.fillPaint.setTextAlign(Paint.Align.CENTER);
        this.fillPaint.setTextSize(Utils.convertDpToPixel(10.0f));
    }

    @Override
    public void computeAxisRange(float xMin, float xMax) {
        float xMin2 = xMin;
        float xMax2 = xMax;
        ViewPortHandler viewport = (ViewPortHandler) this.ref;
        // With content wider than 10 px and a non-inverted viewport, the range is the values under
        // the content's left and right edges, not the arguments; if those edges map to 2 and 8,
        // labels are computed for 2..8.
        if (viewport.contentRect.width() > 10.0f && !viewport.isInverted()) {
            PointD point1 = this.axisTransformer.pixelToValue(viewport.contentRect.left, viewport.contentRect.top);
            PointD point2 = this.axisTransformer.pixelToValue(viewport.contentRect.right, viewport.contentRect.top);
            xMin2 = (float) point1.pointX;
            xMax2 = (float) point2.pointX;
            PointD.recycle(point1);
            PointD.recycle(point2);
        }
        computeLabelPositions(xMin2, xMax2);
    }

    @Override
    public final void computeLabelPositions(float f, float f2) {
        super.computeLabelPositions(f, f2);
        measureAxisLabels();
    }

    /**
     * Measures with the same null typeface and text size that drawAxisLabels sets. Width comes
     * from the longest label, height from the glyph Q; the rotated box is rounded into labelWidth
     * and labelHeight and both FSize objects return to their pool.
     */
    public void measureAxisLabels() {
        XAxis xAxis = this.axis;
        String longestLabel = xAxis.getLongestLabel();
        this.fillPaint.setTypeface(null);
        this.fillPaint.setTextSize(xAxis.textSize);
        FSize calcTextSize = Utils.calcTextSize(this.fillPaint, longestLabel);
        float f = calcTextSize.width;
        float calcTextHeight = Utils.calcTextHeight(this.fillPaint, "Q");
        FSize rotatedSize = Utils.getRotatedSize(f, calcTextHeight);
        Math.round(f);
        Math.round(calcTextHeight);
        xAxis.labelWidth = Math.round(rotatedSize.width);
        xAxis.labelHeight = Math.round(rotatedSize.height);
        FSize.POOL.recycle(rotatedSize);
        FSize.POOL.recycle(calcTextSize);
    }

    /**
     * Draws one full-height line at pixel x f, then resets the shared path so the next line starts
     * empty.
     */
    public void drawGridLine(Canvas canvas, float f, float f2, Path path) {
        ViewPortHandler viewport = (ViewPortHandler) this.ref;
        path.moveTo(f, viewport.contentRect.bottom);
        path.lineTo(f, viewport.contentRect.top);
        canvas.drawPath(path, this.gridPaint);
        path.reset();
    }

    public final void drawLabel(Canvas canvas, String str, float f, float f2, MPPointF pooledPoint) {
        Paint paint = this.fillPaint;
        Paint.FontMetrics fontMetrics = Utils.fontMetricsBuffer;
        // getFontMetrics fills the buffer and returns the recommended line spacing, which scales
        // the vertical anchor.
        float fontMetrics2 = paint.getFontMetrics(fontMetrics);
        paint.getTextBounds(str, 0, str.length(), Utils.textBoundsBuffer);
        // Offsets start the glyphs exactly at x and the ascent top at y; the anchor then shifts
        // left by width times anchor.x and up by spacing times anchor.y. Width 40, bounds.left 1,
        // ascent -9, spacing 12, anchor (0.5, 1) at (100, 20) draws at x 79, baseline 17.
        float f3 = 0.0f - ((float) Utils.textBoundsBuffer.left);
        float f4 = (-fontMetrics.ascent) + 0.0f;
        Paint.Align textAlign = paint.getTextAlign();
        // Offsets assume left alignment, so LEFT is forced and the caller's alignment restored
        // after.
        paint.setTextAlign(Paint.Align.LEFT);
        if (!(pooledPoint.x == 0.0f && pooledPoint.y == 0.0f)) {
            f3 -= ((float) Utils.textBoundsBuffer.width()) * pooledPoint.x;
            f4 -= pooledPoint.y * fontMetrics2;
        }
        canvas.drawText(str, f3 + f, f4 + f2, paint);
        paint.setTextAlign(textAlign);
    }

    public void drawLabels(Canvas canvas, float f, MPPointF pooledPoint) {
        XAxis xAxis = this.axis;
        // Entry values go in even slots, odd slots stay 0; entries [0, 5, 10] give [0, 0, 5, 0,
        // 10, 0], and after transform slot 2k holds the pixel x of entries[k].
        float[] fArr = new float[(xAxis.entryCount * 2)];
        for (int i = 0; i < fArr.length; i += 2) {
            fArr[i] = xAxis.entries[i / 2];
        }
        this.axisTransformer.pointValuesToPixel(fArr);
        for (int i2 = 0; i2 < fArr.length; i2 += 2) {
            float f2 = fArr[i2];
            // Labels outside the viewport's x bounds are skipped; the formatter gets the value,
            // not the pixel.
            if (((ViewPortHandler) this.ref).isInBoundsX(f2)) {
                drawLabel(canvas, xAxis.getFormatter().formatValue(xAxis.entries[i2 / 2]), f2, f, pooledPoint);
            }
        }
    }

    public RectF getClipRectWithPadding() {
        RectF rectF = this.clipBounds;
        rectF.set(((ViewPortHandler) this.ref).contentRect);
        // Widens the content rect by the axis line width on each side so edge strokes are not half
        // cut; returns the shared clipBounds, overwritten each call.
        rectF.inset(-this.axisSettings.axisLineWidth, 0.0f);
        return rectF;
    }

    public void drawAxisLabels(Canvas canvas) {
        XAxis xAxis = this.axis;
        if (xAxis.enabled && xAxis.drawLabels) {
            float offset = xAxis.yOffset;
            this.fillPaint.setTypeface(null);
            this.fillPaint.setTextSize(xAxis.textSize);
            this.fillPaint.setColor(xAxis.textColor);
            MPPointF pooledPoint = MPPointF.obtain(0.0f, 0.0f);
            XAxis.XAxisPosition position = xAxis.position;
            ViewPortHandler viewport = (ViewPortHandler) this.ref;
            // Anchor y 1 puts the label's bottom at the given y, 0 its top. TOP sits yOffset above
            // the content; TOP_INSIDE drops yOffset plus labelHeight below it so the text lies
            // inside; the bottom cases mirror these, and any other position draws both rows.
            if (position == XAxis.XAxisPosition.TOP) {
                pooledPoint.x = 0.5f;
                pooledPoint.y = 1.0f;
                drawLabels(canvas, viewport.contentRect.top - offset, pooledPoint);
            } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                pooledPoint.x = 0.5f;
                pooledPoint.y = 1.0f;
                drawLabels(canvas, (viewport.contentRect.top + offset) + xAxis.labelHeight, pooledPoint);
            } else if (position == XAxis.XAxisPosition.BOTTOM) {
                pooledPoint.x = 0.5f;
                pooledPoint.y = 0.0f;
                drawLabels(canvas, viewport.contentRect.bottom + offset, pooledPoint);
            } else if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                pooledPoint.x = 0.5f;
                pooledPoint.y = 0.0f;
                drawLabels(canvas, (viewport.contentRect.bottom - offset) - xAxis.labelHeight, pooledPoint);
            } else {
                pooledPoint.x = 0.5f;
                pooledPoint.y = 1.0f;
                drawLabels(canvas, viewport.contentRect.top - offset, pooledPoint);
                pooledPoint.x = 0.5f;
                pooledPoint.y = 0.0f;
                drawLabels(canvas, viewport.contentRect.bottom + offset, pooledPoint);
            }
            MPPointF.recycle(pooledPoint);
        }
    }

    public void drawAxisLine(Canvas canvas) {
        XAxis xAxis = this.axis;
        if (xAxis.drawAxisLine && xAxis.enabled) {
            Paint paint = this.axisLinePaint;
            paint.setColor(xAxis.axisColor);
            paint.setStrokeWidth(xAxis.axisLineWidth);
            paint.setPathEffect(null);
            XAxis.XAxisPosition position = xAxis.position;
            ViewPortHandler viewport = (ViewPortHandler) this.ref;
            // BOTH_SIDED passes both tests, so it draws top and bottom lines.
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(viewport.contentRect.left, viewport.contentRect.top, viewport.contentRect.right, viewport.contentRect.top, paint);
            }
            XAxis.XAxisPosition position2 = xAxis.position;
            if (position2 == XAxis.XAxisPosition.BOTTOM || position2 == XAxis.XAxisPosition.BOTTOM_INSIDE || position2 == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(viewport.contentRect.left, viewport.contentRect.bottom, viewport.contentRect.right, viewport.contentRect.bottom, paint);
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        XAxis xAxis = this.axis;
        if (xAxis.drawGridLines && xAxis.enabled) {
            // Save and restoreToCount keep the widened clip from affecting later drawing.
            int save = canvas.save();
            canvas.clipRect(getClipRectWithPadding());
            if (this.gridValues.length != this.axisSettings.entryCount * 2) {
                this.gridValues = new float[(xAxis.entryCount * 2)];
            }
            float[] fArr = this.gridValues;
            for (int i = 0; i < fArr.length; i += 2) {
                float[] fArr2 = xAxis.entries;
                fArr[i] = fArr2[i / 2];
                fArr[i + 1] = fArr2[i / 2];
            }
            this.axisTransformer.pointValuesToPixel(fArr);
            Paint paint = this.gridPaint;
            paint.setColor(xAxis.axisColor);
            paint.setStrokeWidth(xAxis.axisLineWidth);
            paint.setPathEffect(null);
            Path path = this.gridPath;
            path.reset();
            for (int i2 = 0; i2 < fArr.length; i2 += 2) {
                drawGridLine(canvas, fArr[i2], fArr[i2 + 1], path);
            }
            canvas.restoreToCount(save);
        }
    }

    public void drawLimitLines(Canvas canvas) {
        ArrayList limitLines = this.axis.limitLines;
        if (limitLines != null && limitLines.size() > 0) {
            float[] fArr = this.limitPoints;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            for (int i = 0; i < limitLines.size(); i++) {
                LimitLine limitLine = (LimitLine) limitLines.get(i);
                if (limitLine.enabled) {
                    // Each enabled line gets its own save, clip and restore, so one line's clip
                    // does not carry to the next.
                    int save = canvas.save();
                    RectF rectF = this.limitClipRect;
                    ViewPortHandler viewport = (ViewPortHandler) this.ref;
                    rectF.set(viewport.contentRect);
                    rectF.inset(-limitLine.lineWidth, 0.0f);
                    canvas.clipRect(rectF);
                    fArr[0] = limitLine.limit;
                    // Only the pixel x of (limit, 0) is used; the line spans the full content
                    // height there.
                    fArr[1] = 0.0f;
                    this.axisTransformer.pointValuesToPixel(fArr);
                    float[] fArr2 = this.limitLinePoints;
                    fArr2[0] = fArr[0];
                    fArr2[1] = viewport.contentRect.top;
                    fArr2[2] = fArr[0];
                    fArr2[3] = viewport.contentRect.bottom;
                    Path path = this.limitLinePath;
                    path.reset();
                    path.moveTo(fArr2[0], fArr2[1]);
                    path.lineTo(fArr2[2], fArr2[3]);
                    // labelPaint takes stroke style and each line's color, width and dash effect,
                    // keeping the last enabled line's settings afterward.
                    Paint paint = this.labelPaint;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(limitLine.lineColor);
                    paint.setStrokeWidth(limitLine.lineWidth);
                    paint.setPathEffect(limitLine.dashPathEffect);
                    canvas.drawPath(path, paint);
                    canvas.restoreToCount(save);
                }
            }
        }
    }
}
