/*
 * Response carrying an array of wallet card ids, stored by reference and returned unchanged by its
 * getter.
 */
package com.welrotec.dbo.client.protocol.samsungpay;

public class SamsungPayCardIdsResponse {


    private String[] samsungPayCardIds;

    public SamsungPayCardIdsResponse(String[] samsungPayCardIds) {
        this.samsungPayCardIds = samsungPayCardIds;
    }

    public String[] getSamsungPayCardIds() {
        return samsungPayCardIds;
    }
}
