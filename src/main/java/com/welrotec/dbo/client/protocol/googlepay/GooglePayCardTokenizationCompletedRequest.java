/*
 * Reports that tokenization of a card finished by pairing the card identifier with the resulting
 * token identifier; both are fixed at construction.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayCardTokenizationCompletedRequest {
    private String cardId;
    private String tokenId;

    public GooglePayCardTokenizationCompletedRequest(String cardId,
                                                     String tokenId) {
        this.cardId = cardId;
        this.tokenId = tokenId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTokenId() {
        return tokenId;
    }
}
