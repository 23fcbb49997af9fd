/*
 * Wraps one token reference string, fixed at construction; arrays of these make up
 * GooglePayTokenReferencesResponse.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayTokenReferenceMto {
    private String tokenReference;

    public GooglePayTokenReferenceMto(String tokenReference) {
        this.tokenReference = tokenReference;
    }

    public String getTokenReference() {
        return tokenReference;
    }
}
