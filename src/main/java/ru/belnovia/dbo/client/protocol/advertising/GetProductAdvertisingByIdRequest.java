/*
 * Request naming one product advertising by its id, fixed at construction since there is no
 * setter.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public class GetProductAdvertisingByIdRequest {
    private String advertisingId;

    public GetProductAdvertisingByIdRequest(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }
}
