package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart's Entry: one value of a chart, at position x.
 */
public class Entry {

    public float x;

    public float y;

    public Object data;

    /**
     * MPAndroidChart's Entry has no y-only constructor; x stays 0 here.
     */
    public Entry(float y) {
        this.y = y;
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
