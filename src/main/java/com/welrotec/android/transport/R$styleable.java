/*
 * Groups attribute identifiers into arrays, with index constants giving each attribute's position
 * in its array. For example, BaseLayoutViewGroup_custom_gravity is 0 because custom_gravity's
 * value 2130968978 sits first in BaseLayoutViewGroup. The class cannot be instantiated.
 */
package com.welrotec.android.transport;

public final class R$styleable {
  public static final int BaseLayoutViewGroup_custom_gravity = 0;

  public static final int BaseLayoutViewGroup_layoutManagerClass = 1;

  public static final int FlowLayoutManager_horizontalSpacing = 0;

  public static final int FlowLayoutManager_verticalSpacing = 1;

  public static final int FlowLayout_LayoutParams_custom_layout_gravity = 0;

  public static final int FlowLayout_LayoutParams_layout_breakLine = 1;

  public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 2;

  public static final int[] BaseLayoutViewGroup = {
  	2130968978, 2130969295
  };
  public static final int[] FlowLayoutManager = {
  	2130969195, 2130970074
  };
  public static final int[] FlowLayout_LayoutParams = {
  	2130968979, 2130969299, 2130969358
  };

  private R$styleable() {
  }
}
