package com.rd;

/**
 * Stands in for the page indicator library's animation value (no registry serves it): the start
 * and end coordinates of the selection mark while it moves from one dot to another.
 */
public class AnimationValue {
    public int startValue;
    public int endValue;
}
