/*
 * Holds one XML resource ID; the private constructor blocks instances.
 */
package com.welrotec.android.storage.secured;

public final class R$xml {
  public static final int androidkit_commons_download_provider_paths = 2132082688;
  private R$xml() {}
}
