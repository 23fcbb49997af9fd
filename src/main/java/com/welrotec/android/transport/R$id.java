/*
 * Holds one integer identifier constant; the private constructor blocks instantiation.
 */
package com.welrotec.android.transport;

public final class R$id {
  public static final int binderIdTag = 2131361959;

  private R$id() {
  }
}
