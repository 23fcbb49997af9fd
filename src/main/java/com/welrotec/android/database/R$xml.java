/*
 * Holds one XML resource constant in a class that cannot be instantiated.
 */
package com.welrotec.android.database;

public final class R$xml {
    public static final int androidkit_commons_download_provider_paths = 2132082688;

    private R$xml() {
    }
}
