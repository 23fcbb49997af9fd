/*
 * Holds one string resource constant; the class cannot be instantiated.
 */
package com.welrotec.android.idle;

public final class R$string {
    public static final int androidx_startup = 2131886160;

    private R$string() {
    }
}
