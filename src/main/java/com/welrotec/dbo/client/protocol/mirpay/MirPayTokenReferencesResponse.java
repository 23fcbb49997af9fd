/*
 * Holds token references as an array of MirPayTokenReferenceMto, which is stored and returned as
 * given without copying.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayTokenReferencesResponse {
    private MirPayTokenReferenceMto[] tokenReferences;

    public MirPayTokenReferencesResponse(MirPayTokenReferenceMto[] tokenReferences) {
        this.tokenReferences = tokenReferences;
    }

    public MirPayTokenReferenceMto[] getTokenReferences() {
        return tokenReferences;
    }
}
