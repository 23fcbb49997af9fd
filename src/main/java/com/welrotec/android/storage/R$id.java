/*
 * Constant resource ID named binderIdTag; the private constructor prevents instantiation.
 */
package com.welrotec.android.storage;

public final class R$id {
  public static final int binderIdTag = 2131361959;
  private R$id() {}
}
