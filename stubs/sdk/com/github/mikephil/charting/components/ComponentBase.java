package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stands in for MPAndroidChart's ComponentBase (the chart library is served by no registry): the
 * settings every chart part shares.
 */
public abstract class ComponentBase {

    public boolean enabled = true;

    public float xOffset = 5f;

    public float yOffset = 5f;

    /**
     * Plain 10 here, while MPAndroidChart's ComponentBase converts 10 dp to pixels.
     */
    public float textSize = 10f;

    public int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
