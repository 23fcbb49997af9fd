/*
 * Declares five constants, with ordinals from TRACE (0) to ERROR (4).
 */
package com.welrotec.android;

public enum  Level {
    TRACE, DEBUG, INFO, WARN, ERROR
}
