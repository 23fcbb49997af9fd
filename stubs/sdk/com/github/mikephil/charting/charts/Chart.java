/*
 * Stub of MPAndroidChart's Chart view: it keeps the data and itself draws only the no-data text,
 * leaving the rest to drawData; description and legend are kept for their setters but never drawn
 * here, while the library draws both.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stands in for MPAndroidChart's Chart (the chart library is served by no registry): a view that
 * holds chart data and draws it, or the no-data text while it has none. A tap that a touch listener
 * passes to highlightAt selects the value under it.
 */
public abstract class Chart<T> extends View {

    protected T data;

    protected final Description description = new Description();

    protected final Legend legend = new Legend();

    protected String noDataText = "No chart data available.";

    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected boolean touchEnabled = true;

    protected boolean highlightPerTapEnabled = true;

    protected float extraLeft, extraTop, extraRight, extraBottom;

    protected OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The layout's attributes (the view's id among them) go to the view. */
    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the chart shows its no-data text until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Recomputes what depends on the data after it has changed. */
    public abstract void notifyDataSetChanged();

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Selects the value drawn at the point, if any, and tells the selection listener.
     */
    public void highlightAt(float x, float y) {
        // Charts whose values cannot be picked by position select nothing.
        if (selectionListener != null) {
            selectionListener.onNothingSelected();
        }
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
