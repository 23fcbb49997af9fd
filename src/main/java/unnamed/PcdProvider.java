/*
 * Sends one card-data request over the injected messenger and pairs the provisioning data it
 * returns with the reference the caller passed in.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.mirpay.MirPayCardDataMto;
import com.welrotec.dbo.client.protocol.mirpay.MirPayCardDataRequest;

/**
 * Source of the card data a Mir Pay card registration needs; the card screen injects it before use.
 */
public final class PcdProvider {

    /**
     * Filled only by injection; fetchPcd dereferences it, so a call before injection throws
     * NullPointerException.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Asks the bank for the card's provisioning data (a blocking request, run off the main thread)
     * for the device and the wallet the card is added to.
     */
    public final MPayTokenizeData fetchPcd(MPayCardReference reference, String deviceId, String walletId) {
        // The request carries the reference id, the wallet id and the device id, in that order,
        // and a new CachedEntry is passed on each call.
        MirPayCardDataMto cardData = this.messenger.sendAndWait(new MirPayCardDataRequest(reference.referenceId, walletId, deviceId), new CachedEntry());
        return new MPayTokenizeData(reference, cardData.getProvisioningCardData());
    }
}
