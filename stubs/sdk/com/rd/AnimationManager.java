package com.rd;

/**
 * Stands in for the page indicator library's AnimationManager (no registry serves it): moves the
 * selection mark from the last selected dot to the dot being selected.
 */
public final class AnimationManager {
    public final AnimationController controller;
    private final Indicator indicator;

    public AnimationManager(Indicator indicator, ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.controller = new AnimationController(new ValueController(listener));
    }

    public void basic() {
        controller.worm(indicator.coordinate(indicator.lastSelectedPosition),
                indicator.coordinate(indicator.selectingPosition), indicator.radius());
    }
}
