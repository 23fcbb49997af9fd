/*
 * Bundles the card, wallet and device identifiers for a card data request, each fixed at
 * construction.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayCardDataRequest {
    private String cardId;
    private String walletId;
    private String deviceId;

    /**
     * Arguments run card, wallet, device; swapping the last two strings still compiles without
     * error.
     */
    public MirPayCardDataRequest(String cardId, String walletId, String deviceId) {
        this.cardId = cardId;
        this.walletId = walletId;
        this.deviceId = deviceId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getWalletId() {
        return walletId;
    }
}
