/*
 * Holds one int string-resource constant; the private constructor blocks instantiation.
 */
package com.welrotec.android.cache;

public final class R$string {

	private R$string() {
	}

	public static final int kit_table_layout_attrs_namespace = 0x7f1201ac;
}
