/*
 * Holds integer resource identifiers for seven custom attributes as static constants; R$styleable
 * in this package builds its attribute arrays from them, and the private constructor blocks
 * instantiation.
 */
package com.welrotec.android.cryptography;

public final class R$attr {
    public static final int custom_gravity = 2130968978;
    public static final int custom_layout_gravity = 2130968979;
    public static final int horizontalSpacing = 2130969195;
    public static final int layoutManagerClass = 2130969295;
    public static final int layout_breakLine = 2130969299;
    public static final int layout_horizontalSpacing = 2130969358;
    public static final int verticalSpacing = 2130970074;

    private R$attr() {
    }
}
