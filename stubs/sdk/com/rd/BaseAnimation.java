package com.rd;

import android.animation.Animator;

/**
 * Stands in for the page indicator library's BaseAnimation (no registry serves it): one kind of
 * selection animation, which reports its values to the listener while its animator runs.
 */
public abstract class BaseAnimation {
    public final ValueController.UpdateListener listener;
    public Animator animator;
    public long animationDuration = 350;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
    }

    public abstract Animator createAnimator();
}
