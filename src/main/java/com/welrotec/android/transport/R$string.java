/*
 * Holds one integer string identifier constant; the private constructor blocks instantiation.
 */
package com.welrotec.android.transport;

public final class R$string {
  public static final int kit_table_layout_attrs_namespace = 2131886508;

  private R$string() {
  }
}
