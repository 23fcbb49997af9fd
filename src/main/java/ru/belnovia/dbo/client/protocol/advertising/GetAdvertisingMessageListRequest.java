/*
 * Request for advertising messages at one place, with size giving how many are asked for. There is
 * no no-arg constructor, so both values are set at construction.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public class GetAdvertisingMessageListRequest {

    private AdvertisingPlaceMto place;
    /**
     * As a primitive int, size cannot be absent and reads as 0 unless set.
     */
    private int size;

    public GetAdvertisingMessageListRequest(int size, AdvertisingPlaceMto place) {
        this.size = size;
        this.place = place;
    }

    public AdvertisingPlaceMto getPlace() {
        return place;
    }

    public int getSize() {
        return size;
    }

    public void setPlace(AdvertisingPlaceMto place) {
        this.place = place;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
