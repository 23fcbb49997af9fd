/*
 * Holds one integer XML resource identifier constant; the private constructor blocks
 * instantiation.
 */
package com.welrotec.android.transport;

public final class R$xml {
  public static final int androidkit_commons_download_provider_paths = 2132082688;

  private R$xml() {
  }
}
