/*
 * Holds the binderIdTag resource ID; the private constructor blocks instances.
 */
package com.welrotec.android.storage.secured;

public final class R$id {
  public static final int binderIdTag = 2131361959;
  private R$id() {}
}
