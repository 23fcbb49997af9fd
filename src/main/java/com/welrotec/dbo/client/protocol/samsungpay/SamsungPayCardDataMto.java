/*
 * Holder for one opaque card payload string, set once at construction and read only through its
 * getter.
 */
package com.welrotec.dbo.client.protocol.samsungpay;

public class SamsungPayCardDataMto {

    private String opaquePaymentCard;

    public SamsungPayCardDataMto(String opaquePaymentCard) {
        this.opaquePaymentCard = opaquePaymentCard;
    }

    public String getOpaquePaymentCard() {
        return opaquePaymentCard;
    }
}
