/*
 * Request for product advertising at one place, fixed at construction since there is no setter.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public class GetProductAdvertisingRequest {
    private AdvertisingPlaceMto place;

    public GetProductAdvertisingRequest(AdvertisingPlaceMto place) {
        this.place = place;
    }

    public AdvertisingPlaceMto getPlace() {
        return place;
    }
}
