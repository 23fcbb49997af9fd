package com.rd;

import unnamed.AnimationController2;

/**
 * Stands in for the page indicator library's ValueController (no registry serves it): makes the
 * selection animation once, with the listener that is told of its values.
 */
public final class ValueController {

    public interface UpdateListener {
        void onValueUpdated(AnimationValue value);
    }

    private final UpdateListener listener;
    private AnimationController2 worm;

    public ValueController(UpdateListener listener) {
        this.listener = listener;
    }

    public AnimationController2 worm() {
        if (worm == null) {
            worm = new AnimationController2(listener);
        }
        return worm;
    }
}
