/*
 * Request reporting a finished card registration, pairing the card id with the wallet-side card
 * id; both are fixed at construction.
 */
package com.welrotec.dbo.client.protocol.samsungpay;

public class SamsungPayCardRegistrationCompletedRequest {

    private String cardId;
    private String samsungPayCardId;

    public SamsungPayCardRegistrationCompletedRequest(String cardId, String samsungPayCardId) {
        this.cardId = cardId;
        this.samsungPayCardId = samsungPayCardId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSamsungPayCardId() {
        return samsungPayCardId;
    }
}
