/*
 * Requests the token references held for one card, named by its card id.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayTokenReferencesRequest {
    private String cardId;

    public GooglePayTokenReferencesRequest(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
