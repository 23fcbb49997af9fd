package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;

import unnamed.PieEntryNoX;

/**
 * Stands in for MPAndroidChart's PieChart: draws the slices clockwise from the top, each its share
 * of the sum of values, then the hole with the centre text.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence centerText = "";

    private boolean drawCenterText = true;

    private float holeRadiusPercent = 50f;

    private boolean drawSlicesUnderHole;

    private boolean usePercentValues;

    private boolean rotationEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        this(context);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float size = Math.min(getWidth() - extraLeft - extraRight, getHeight() - extraTop - extraBottom);
        float centerX = extraLeft + (getWidth() - extraLeft - extraRight) / 2f;
        float centerY = extraTop + (getHeight() - extraTop - extraBottom) / 2f;
        float radius = size / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        PieDataSet set = data.dataSet;
        float sum = data.yValueSum();
        float angle = -90f;
        for (int i = 0; sum != 0f && i < set.values.size(); i++) {
            PieEntryNoX entry = set.values.get(i);
            float sweep = 360f * entry.y / sum;
            slicePaint.setColor(set.colors.get(i % set.colors.size()));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, holePaint);
        if (drawCenterText && centerText.length() > 0) {
            float baseline = centerY - (centerTextPaint.descent() + centerTextPaint.ascent()) / 2f;
            canvas.drawText(centerText.toString(), centerX, baseline, centerTextPaint);
        }
    }
}
