/*
 * Bundles the card, wallet account and wallet provider device identifiers sent to request card
 * data.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayCardDataRequest {
    private String cardId;
    private String walletAccountId;
    private String walletProviderDeviceId;

    /**
     * All three values are stored as given, with no null or format check, and there are no setters
     * afterwards.
     */
    public GooglePayCardDataRequest(String cardId, String walletAccountId, String walletProviderDeviceId) {
        this.cardId = cardId;
        this.walletAccountId = walletAccountId;
        this.walletProviderDeviceId = walletProviderDeviceId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public String getWalletProviderDeviceId() {
        return walletProviderDeviceId;
    }
}
