package unnamed;

/**
 * Stands in for the Mir Pay SDK's wallet description (the SDK is served by no registry): the device
 * and wallet ids that the card data request is made for.
 */
public final class WalletInfo {
    public final String deviceId;
    public final String walletId;

    public WalletInfo(String deviceId, String walletId) {
        this.deviceId = deviceId;
        this.walletId = walletId;
    }
}
