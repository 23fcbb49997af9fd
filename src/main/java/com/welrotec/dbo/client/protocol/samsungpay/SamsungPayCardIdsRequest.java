/*
 * Request carrying one card id; getCardIds returns that same single value.
 */
package com.welrotec.dbo.client.protocol.samsungpay;

public class SamsungPayCardIdsRequest {

    private String cardId;

    public SamsungPayCardIdsRequest(String cardId) {
        this.cardId = cardId;
    }

    public String getCardIds() {
        return cardId;
    }
}
