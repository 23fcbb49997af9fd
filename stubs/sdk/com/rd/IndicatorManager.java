package com.rd;

import android.view.View;

/**
 * Stands in for the page indicator library's IndicatorManager (no registry serves it): joins the
 * drawing and the animation of the indicator view, redrawing the view on each animation value.
 */
public final class IndicatorManager implements ValueController.UpdateListener {
    public final DrawManager drawManager;
    public final AnimationManager animationManager;
    private final View view;

    public IndicatorManager(View view) {
        this.view = view;
        this.drawManager = new DrawManager(view.getResources().getDisplayMetrics().density);
        this.animationManager = new AnimationManager(drawManager.indicator(), this);
    }

    @Override
    public void onValueUpdated(AnimationValue value) {
        drawManager.value = value;
        view.invalidate();
    }
}
