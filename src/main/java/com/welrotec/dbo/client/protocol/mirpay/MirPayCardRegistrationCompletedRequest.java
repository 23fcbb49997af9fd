/*
 * Reports that registration of a card completed by pairing its card id with the resulting token
 * reference id; values are set only at construction.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayCardRegistrationCompletedRequest {
    private String cardId;
    private String tokenReferenceId;

    public MirPayCardRegistrationCompletedRequest(String cardId, String tokenReferenceId) {
        this.cardId = cardId;
        this.tokenReferenceId = tokenReferenceId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTokenReferenceId() {
        return tokenReferenceId;
    }
}
