/*
 * Marker type for serializable key descriptions; it declares no methods.
 */
package com.welrotec.android.storage.secured.keystorage;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.Serializable;

@KeepClass
public interface KeyDescription extends Serializable {

}
