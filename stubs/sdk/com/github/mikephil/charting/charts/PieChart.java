/*
 * Stub of MPAndroidChart's PieChart: slices, hole and one line of centre text are drawn, but no
 * slice values, entry labels or legend, which the library draws; taps reach slices only through
 * highlightAt.
 */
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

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
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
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

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * Radius of the pie: half the smaller side of the area inside the extra offsets.
     */
    public float getRadius() {
        return Math.min(getWidth() - extraLeft - extraRight, getHeight() - extraTop - extraBottom) / 2f;
    }

    public float getCenterX() {
        return extraLeft + (getWidth() - extraLeft - extraRight) / 2f;
    }

    public float getCenterY() {
        return extraTop + (getHeight() - extraTop - extraBottom) / 2f;
    }

    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - getCenterX(), y - getCenterY());
    }

    /**
     * Selects the slice under the point: slices run clockwise from the top, as drawn.
     */
    @Override
    public void highlightAt(float x, float y) {
        if (selectionListener == null) {
            return;
        }
        float sum = data == null ? 0f : data.series.sumValues();
        if (sum == 0f || distanceToCenter(x, y) > getRadius()) {
            selectionListener.onNothingSelected();
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - getCenterY(), x - getCenterX())) + 90f;
        if (angle < 0f) {
            angle += 360f;
        }
        PieDataSet set = data.series.getSeries();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += 360f * set.getEntryForIndex(i).y / sum;
            if (angle <= end) {
                Highlight highlight = new Highlight(i, set.getEntryForIndex(i).y, 0);
                selectionListener.onValueSelected(data.series.getEntryForHighlight(highlight), highlight);
                return;
            }
        }
        selectionListener.onNothingSelected();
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

    /**
     * Stored only; no values are drawn here, while the library then shows slice values as
     * percentages.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Empty in this stub, which computes slice angles from the current sum on every draw and tap;
     * the library's PieChart recomputes its angles and offsets here.
     */
    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float centerX = getCenterX();
        float centerY = getCenterY();
        float radius = getRadius();
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        PieDataSet set = data.series.getSeries();
        float sum = data.series.sumValues();
        float angle = -90f;
        for (int i = 0; sum != 0f && i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).y / sum;
            slicePaint.setColor(set.getColor(i));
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
