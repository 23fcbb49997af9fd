/*
 * Holds token references as an array of GooglePayTokenReferenceMto, which is stored and returned
 * as given without copying.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayTokenReferencesResponse {
    private GooglePayTokenReferenceMto[] tokenReferences;

    public GooglePayTokenReferencesResponse(GooglePayTokenReferenceMto[] tokenReferences) {
        this.tokenReferences = tokenReferences;
    }

    public GooglePayTokenReferenceMto[] getTokenReferences() {
        return tokenReferences;
    }
}
