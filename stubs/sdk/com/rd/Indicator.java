package com.rd;

/**
 * Stands in for the page indicator library's Indicator (no registry serves it): the number of dots,
 * their size and the positions of the selection (the one shown, the one being moved to and the one
 * it moves from).
 */
public final class Indicator {
    public int count;
    public int diameter;
    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;

    public int radius() {
        return diameter / 2;
    }

    /** The centre of a dot, from the left edge of the first: dots are one diameter apart. */
    public int coordinate(int position) {
        // The library's Indicator keeps radius and padding as separate settable fields.
        return position * diameter * 2 + radius();
    }
}
