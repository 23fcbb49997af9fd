package com.rd;

import android.animation.AnimatorSet;

import unnamed.AnimationController2;

/**
 * Stands in for the page indicator library's AnimationController (no registry serves it): runs the
 * selection animation, a mark that stretches from the old dot to the new one and then shrinks onto
 * it, and keeps the animation that runs.
 */
public final class AnimationController {
    public BaseAnimation animation;
    private final ValueController valueController;

    public AnimationController(ValueController valueController) {
        this.valueController = valueController;
    }

    public void worm(int from, int to, int radius) {
        if (animation != null && animation.animator != null && animation.animator.isStarted()) {
            animation.animator.end();
        }
        AnimationController2 worm = valueController.worm();
        worm.centerX = from;
        worm.centerY = to;
        worm.radius = radius;
        worm.reversed = to < from;
        AnimationController2.Bounds bounds = worm.calculateBounds(worm.reversed);
        worm.animValue.startValue = from - radius;
        worm.animValue.endValue = from + radius;
        AnimatorSet set = (AnimatorSet) worm.createAnimator();
        long half = worm.animationDuration / 2;
        set.playSequentially(worm.createValueAnimator(bounds.right, bounds.bottom, half, true, worm.animValue),
                worm.createValueAnimator(bounds.left, bounds.top, half, false, worm.animValue));
        worm.animator = set;
        animation = worm;
        set.start();
    }
}
