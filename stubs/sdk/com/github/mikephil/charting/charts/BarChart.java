/*
 * Stub of MPAndroidChart's BarChart: it draws bars and the x and left axes only; bar values,
 * highlights, legend and the right axis, which the library draws by default, are never drawn, and
 * the scale and drag flags are stored but no gesture reads them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import unnamed.BarBuffer;
import unnamed.XAxisRenderer;

/**
 * Stands in for MPAndroidChart's BarChart: draws each bar between zero and its value, as the app's
 * bar buffer (BarBuffer) lays them out, inside the bounds of the x axis and the left axis, and the
 * axes (the app's XAxisRenderer and a YAxisRenderer) with their grids, lines and labels.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();

    private final YAxis axisLeft = new YAxis();

    private final YAxis axisRight = new YAxis();

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    private final Transformer transformer = new Transformer(viewPortHandler);

    private final YAxisRenderer axisRendererLeft = new YAxisRenderer(viewPortHandler, axisLeft, transformer);

    private final XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);

    private ValueFormatter defaultValueFormatter;

    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    private boolean scaleXEnabled = true;

    private boolean scaleYEnabled = true;

    private boolean highlightPerDragEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Formatter with as many decimals as the data's range needs; null before any data. */
    public ValueFormatter getDefaultValueFormatter() {
        return defaultValueFormatter;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        data.notifyDataChanged();
        // The x range always widens by half a bar width on each side, which the library does only
        // when fitBars is on.
        xAxis.computeRange(data.minX - data.barWidth / 2f, data.maxX + data.barWidth / 2f);
        axisLeft.computeRange(data.minY, data.maxY);
        axisRight.computeRange(data.minY, data.maxY);
        float reference = Math.max(Math.abs(data.minY), Math.abs(data.maxY));
        // Only 0 or 2 decimals here; the library derives the count from the magnitude of the
        // reference value.
        defaultValueFormatter = new DefaultValueFormatter(reference >= 10f || reference == 0f ? 0 : 2);
    }

    @Override
    protected void drawData(Canvas canvas) {
        viewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom, getWidth(), getHeight());
        RectF content = viewPortHandler.contentRect;
        if (content.width() <= 0 || content.height() <= 0 || xAxis.range == 0f || axisLeft.range == 0f) {
            return;
        }
        transformer.prepareMatrixValuePx(xAxis.minValue, xAxis.range, axisLeft.range, axisLeft.minValue);
        xAxisRenderer.computeAxisRange(xAxis.minValue, xAxis.maxValue);
        if (axisLeft.enabled) {
            axisRendererLeft.computeAxisRange(axisLeft.minValue, axisLeft.maxValue);
        }
        xAxisRenderer.drawGridLines(canvas);
        axisRendererLeft.renderGridLines(canvas);
        for (BarDataSet set : data.entries) {
            // Left, top, right and bottom of each bar, four to an entry, as values and then pixels.
            BarBuffer buffer = new BarBuffer(set.getEntryCount() * 4, false);
            buffer.barWidth = data.barWidth;
            buffer.feed(set);
            float[] bars = buffer.buffer;
            transformer.pointValuesToPixel(bars);
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.colors.isEmpty() ? set.barBorderColor : set.getColor(i));
                canvas.drawRect(bars[i * 4], bars[i * 4 + 1], bars[i * 4 + 2], bars[i * 4 + 3], paint);
            }
        }
        xAxisRenderer.drawAxisLine(canvas);
        axisRendererLeft.renderAxisLine(canvas);
        xAxisRenderer.drawAxisLabels(canvas);
        axisRendererLeft.renderAxisLabels(canvas);
        xAxisRenderer.drawLimitLines(canvas);
    }
}
