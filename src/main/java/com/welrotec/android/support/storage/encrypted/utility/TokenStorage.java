/*
 * Two token storage kinds, fingerprint and PIN, as enum constants.
 */
package com.welrotec.android.support.storage.encrypted.utility;

import com.welrotec.android.support.proguard.KeepClass;

@KeepClass
public enum TokenStorage
{

    FINGERPRINT,
    PIN,

}
