/*
 * Serializable record of the two storage paths for one alias's key pair. The private key path
 * takes the suffix .pk and the public key path takes .cer, and both are fixed when the record is
 * built from the alias.
 */
package com.welrotec.android.storage.secured.keystorage;

import com.welrotec.android.support.proguard.KeepClass;

import unnamed.MessageFormatter2;

@KeepClass
public final class CompatKeyPairDescription implements KeyDescription {

    /**
     * Under Java serialization, changing this value makes instances already stored fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8168169599282323613L;

    private final String privateKeyPath;
    private final String publicKeyPath;

    public CompatKeyPairDescription(final String alias) {
        privateKeyPath = MessageFormatter2.concat(alias, ".pk");
        publicKeyPath = MessageFormatter2.concat(alias, ".cer");
    }

    public String getPrivateKeyPath() {
        return privateKeyPath;
    }

    public String getPublicKeyPath() {
        return publicKeyPath;
    }

    @Override
    public String toString() {
        return "CompatKeyPairDescription{privateKeyPath='" + privateKeyPath
                + "', publicKeyPath='" + publicKeyPath + "'}";
    }

}
