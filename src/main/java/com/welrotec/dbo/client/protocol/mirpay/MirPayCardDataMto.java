/*
 * Carries provisioning card data as one string, set in the constructor and never changed
 * afterwards.
 */
package com.welrotec.dbo.client.protocol.mirpay;

public class MirPayCardDataMto {
    private String provisioningCardData;

    public MirPayCardDataMto(String provisioningCardData) {
        this.provisioningCardData = provisioningCardData;
    }

    public String getProvisioningCardData() {
        return provisioningCardData;
    }
}
