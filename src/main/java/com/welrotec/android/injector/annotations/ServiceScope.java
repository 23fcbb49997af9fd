/*
 * Enumerates two scope values, SINGLETON and PROTOTYPE, with no behavior attached.
 */
package com.welrotec.android.injector.annotations;

public enum ServiceScope {
    SINGLETON,
    PROTOTYPE
}
