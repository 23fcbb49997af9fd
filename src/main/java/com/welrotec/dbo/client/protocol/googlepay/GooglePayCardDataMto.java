/*
 * Pairs an opaque byte payload for a card with a user address; both values are set only in the
 * constructor.
 */
package com.welrotec.dbo.client.protocol.googlepay;

public class GooglePayCardDataMto {
    private byte[] opaquePaymentCard;
    private GooglePayUserAddressMto userAddress;

    public GooglePayCardDataMto(byte[] opaquePaymentCard,
                                GooglePayUserAddressMto userAddress) {
        this.opaquePaymentCard = opaquePaymentCard;
        this.userAddress = userAddress;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public GooglePayUserAddressMto getUserAddress() {
        return userAddress;
    }
}
