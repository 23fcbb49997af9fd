/*
 * Request for card data, identified by the card id together with wallet account, wallet device and
 * device ids. All four are fixed at construction because the class has no setters.
 */
package com.welrotec.dbo.client.protocol.samsungpay;

public class SamsungPayCardDataRequest {

    private String cardId;
    private String walletAccountId;
    private String walletDeviceId;
    private String deviceId;

    /**
     * Argument order matters: walletAccountId comes before walletDeviceId, and the plain deviceId
     * is last. All four are Strings, so a swap still compiles.
     */
    public SamsungPayCardDataRequest(String cardId,
                                     String walletAccountId,
                                     String walletDeviceId,
                                     String deviceId) {
        this.cardId = cardId;
        this.walletAccountId = walletAccountId;
        this.walletDeviceId = walletDeviceId;
        this.deviceId = deviceId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public String getWalletDeviceId() {
        return walletDeviceId;
    }
}
