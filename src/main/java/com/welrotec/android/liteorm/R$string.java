/*
 * Holds one string resource constant in a class that cannot be instantiated.
 */
package com.welrotec.android.liteorm;

public final class R$string {
    public static final int kit_table_layout_attrs_namespace = 2131886508;

    private R$string() {
    }
}
