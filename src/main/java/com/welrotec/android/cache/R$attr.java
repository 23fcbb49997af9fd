/*
 * Holds int attribute resource identifiers for this package as constants; the private constructor
 * stops the class from being instantiated.
 */
package com.welrotec.android.cache;

public final class R$attr {

	private R$attr() {
	}

	public static final int custom_gravity = 0x7f040192;

	public static final int custom_layout_gravity = 0x7f040193;

	public static final int horizontalSpacing = 0x7f04026b;

	public static final int layoutManagerClass = 0x7f0402cf;

	public static final int layout_breakLine = 0x7f0402d3;

	public static final int layout_horizontalSpacing = 0x7f04030e;

	public static final int verticalSpacing = 0x7f0405da;
}
