/*
 * Groups R$attr identifiers into one int array per styleable, with index constants that give each
 * attribute's position in its array. For example, FlowLayout_LayoutParams_layout_breakLine is 1,
 * which selects R$attr.layout_breakLine from FlowLayout_LayoutParams.
 */
package com.welrotec.android;

public final class R$styleable {

	private R$styleable() {
	}

	/**
	 * The order of each array must match the index constants that follow it.
	 */
	public static final int[] BaseLayoutViewGroup = new int[] {

	R$attr.custom_gravity,

	R$attr.layoutManagerClass, };

	public static final int BaseLayoutViewGroup_custom_gravity = 0;

	public static final int BaseLayoutViewGroup_layoutManagerClass = 1;

	public static final int[] FlowLayoutManager = new int[] {

	R$attr.horizontalSpacing,

	R$attr.verticalSpacing, };

	public static final int FlowLayoutManager_horizontalSpacing = 0;

	public static final int FlowLayoutManager_verticalSpacing = 1;

	public static final int[] FlowLayout_LayoutParams = new int[] {

	R$attr.custom_layout_gravity,

	R$attr.layout_breakLine,

	R$attr.layout_horizontalSpacing, };

	public static final int FlowLayout_LayoutParams_custom_layout_gravity = 0;

	public static final int FlowLayout_LayoutParams_layout_breakLine = 1;

	public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 2;
}
