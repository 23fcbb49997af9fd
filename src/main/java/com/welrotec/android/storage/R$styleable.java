/*
 * Groups attribute IDs into arrays for styled-attribute lookups. Each int constant is one
 * attribute's position within the array sharing its prefix, so in a TypedArray built from
 * FlowLayoutManager, verticalSpacing sits at index 1. The array order must therefore match those
 * index constants.
 */
package com.welrotec.android.storage;

public final class R$styleable {
  public static final int BaseLayoutViewGroup_custom_gravity = 0;
  public static final int BaseLayoutViewGroup_layoutManagerClass = 1;
  public static final int[] BaseLayoutViewGroup = {
      R$attr.custom_gravity, R$attr.layoutManagerClass
  };
  public static final int FlowLayoutManager_horizontalSpacing = 0;
  public static final int FlowLayoutManager_verticalSpacing = 1;
  public static final int[] FlowLayoutManager = {
      R$attr.horizontalSpacing, R$attr.verticalSpacing
  };
  public static final int FlowLayout_LayoutParams_custom_layout_gravity = 0;
  public static final int FlowLayout_LayoutParams_layout_breakLine = 1;
  public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 2;
  public static final int[] FlowLayout_LayoutParams = {
      R$attr.custom_layout_gravity, R$attr.layout_breakLine, R$attr.layout_horizontalSpacing
  };
  private R$styleable() {}
}
