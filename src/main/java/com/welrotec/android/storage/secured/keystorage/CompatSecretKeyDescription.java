/*
 * Serializable record of the single storage path for one alias's secret key, built once from the
 * alias with the suffix .sk.
 */
package com.welrotec.android.storage.secured.keystorage;

import com.welrotec.android.support.proguard.KeepClass;

import unnamed.MessageFormatter2;

@KeepClass
public final class CompatSecretKeyDescription implements KeyDescription {

    /**
     * Changing this value breaks Java deserialization of instances already stored.
     */
    private static final long serialVersionUID = -1974928908950124391L;

    private final String keyPath;

    public CompatSecretKeyDescription(final String alias) {
        keyPath = MessageFormatter2.concat(alias, ".sk");
    }

    public String getKeyPath() {
        return keyPath;
    }

    @Override
    public String toString() {
        return "CompatSecretKeyDescription{keyPath='" + keyPath + "'}";
    }

}
