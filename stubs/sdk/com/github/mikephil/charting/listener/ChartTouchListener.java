package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/**
 * Stands in for MPAndroidChart's ChartTouchListener (the chart library is served by no registry):
 * turns the touches of a chart into gestures; a single tap highlights the value under it.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    protected final Chart<?> chart;

    private final GestureDetector gestureDetector;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return chart.isTouchEnabled() && gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        chart.highlightAt(e.getX(), e.getY());
        return true;
    }
}
