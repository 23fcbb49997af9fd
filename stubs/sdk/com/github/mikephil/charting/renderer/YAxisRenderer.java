package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import unnamed.AbstractAxisRenderer;

/**
 * Stands in for MPAndroidChart's YAxisRenderer: draws a left y axis, its grid and zero lines, its
 * axis line and its labels left of the content area, at the values that the app's axis renderer
 * base (AbstractAxisRenderer) lays out.
 */
public class YAxisRenderer extends AbstractAxisRenderer {

    private final YAxis yAxis;

    private final ViewPortHandler viewPortHandler;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        super(viewPortHandler, transformer, yAxis);
        this.yAxis = yAxis;
        this.viewPortHandler = viewPortHandler;
        fillPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /** Pixel y of each label value, at the odd indices of the array. */
    private float[] labelPositions() {
        float[] positions = new float[yAxis.entryCount * 2];
        for (int i = 0; i < yAxis.entryCount; i++) {
            positions[i * 2 + 1] = yAxis.entries[i];
        }
        axisTransformer.pointValuesToPixel(positions);
        return positions;
    }

    public void renderGridLines(Canvas canvas) {
        if (!yAxis.enabled) {
            return;
        }
        RectF content = viewPortHandler.contentRect;
        if (yAxis.drawGridLines) {
            gridPaint.setColor(yAxis.gridColor);
            gridPaint.setStrokeWidth(yAxis.gridLineWidth);
            float[] positions = labelPositions();
            for (int i = 1; i < positions.length; i += 2) {
                canvas.drawLine(content.left, positions[i], content.right, positions[i], gridPaint);
            }
        }
        if (yAxis.drawZeroLine) {
            float[] zero = {0f, 0f};
            axisTransformer.pointValuesToPixel(zero);
            axisLinePaint.setColor(yAxis.zeroLineColor);
            axisLinePaint.setStrokeWidth(yAxis.zeroLineWidth);
            canvas.drawLine(content.left, zero[1], content.right, zero[1], axisLinePaint);
        }
    }

    public void renderAxisLine(Canvas canvas) {
        if (!yAxis.enabled || !yAxis.drawAxisLine) {
            return;
        }
        RectF content = viewPortHandler.contentRect;
        axisLinePaint.setColor(yAxis.axisColor);
        axisLinePaint.setStrokeWidth(yAxis.axisLineWidth);
        // Always the left edge; MPAndroidChart draws the line of a right-dependent axis on the
        // right edge.
        canvas.drawLine(content.left, content.top, content.left, content.bottom, axisLinePaint);
    }

    /** Each label right-aligned left of the content area, centred on its value's line. */
    public void renderAxisLabels(Canvas canvas) {
        if (!yAxis.enabled || !yAxis.drawLabels) {
            return;
        }
        fillPaint.setTextSize(yAxis.textSize);
        fillPaint.setColor(yAxis.textColor);
        float x = viewPortHandler.contentRect.left - yAxis.xOffset;
        // Centred from the font metrics, with yOffset unused; MPAndroidChart shifts labels by the
        // text height over 2.5 plus yOffset.
        float centre = -(fillPaint.ascent() + fillPaint.descent()) / 2f;
        float[] positions = labelPositions();
        for (int i = 0; i < yAxis.entryCount; i++) {
            canvas.drawText(yAxis.getFormattedLabel(i), x, positions[i * 2 + 1] + centre, fillPaint);
        }
    }
}
