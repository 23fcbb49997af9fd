/*
 * Wraps one token reference string, fixed at construction; arrays of these make up
 * MirPayTokenReferencesResponse.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayTokenReferenceMto {
    private String tokenReference;

    public MirPayTokenReferenceMto(String tokenReference) {
        this.tokenReference = tokenReference;
    }

    public String getTokenReference() {
        return tokenReference;
    }
}
