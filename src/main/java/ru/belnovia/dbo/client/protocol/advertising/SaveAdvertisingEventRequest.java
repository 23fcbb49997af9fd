/*
 * Request recording one advertising event: which advertising (by id), at which place, of which
 * event type and of which advertising type. The constructor sets all four at once, and each setter
 * can change one of them later.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public class SaveAdvertisingEventRequest {
    private String advertisingId;
    private AdvertisingPlaceMto advertisingPlace;
    private EventTypeMto eventType;
    private AdvertisingTypeMto advertisingType;

    /**
     * The three enum parameters have distinct types, so putting them in the wrong order fails to
     * compile. Only the String id is unchecked, and null is accepted for every argument.
     */
    public SaveAdvertisingEventRequest(String advertisingId, AdvertisingPlaceMto advertisingPlace, EventTypeMto eventType, AdvertisingTypeMto advertisingType) {
        this.advertisingId = advertisingId;
        this.advertisingPlace = advertisingPlace;
        this.eventType = eventType;
        this.advertisingType = advertisingType;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public AdvertisingPlaceMto getAdvertisingPlace() {
        return advertisingPlace;
    }

    public AdvertisingTypeMto getAdvertisingType() {
        return advertisingType;
    }

    public EventTypeMto getEventType() {
        return eventType;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAdvertisingPlace(AdvertisingPlaceMto advertisingPlace) {
        this.advertisingPlace = advertisingPlace;
    }

    public void setAdvertisingType(AdvertisingTypeMto advertisingType) {
        this.advertisingType = advertisingType;
    }

    public void setEventType(EventTypeMto eventType) {
        this.eventType = eventType;
    }
}
