/*
 * Holds one view-id resource constant; the private constructor blocks instantiation.
 */
package com.welrotec.android.liteorm;

public final class R$id {
    public static final int binderIdTag = 2131361959;

    private R$id() {
    }
}
