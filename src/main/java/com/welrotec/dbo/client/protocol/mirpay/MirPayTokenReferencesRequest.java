/*
 * Requests the token references held for one card, named by its card id.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayTokenReferencesRequest {
    private String cardId;

    public MirPayTokenReferencesRequest(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
