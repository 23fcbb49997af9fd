/*
 * Holds one int xml-resource constant; the private constructor blocks instantiation.
 */
package com.welrotec.android.cache;

public final class R$xml {

	private R$xml() {
	}

	public static final int androidkit_commons_download_provider_paths = 0x7f150000;
}
