package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Результат получения списка геозон
 */
@SuppressWarnings("unused")
public class GetGeofenceListResponse {
    /**
     * Геозоны, настроенные для отслеживания в мобильном приложении
     */
    private GeofenceMto[] geofences;

    /**
     * The array is stored as given, not copied, so later changes by the caller show through this
     * response.
     */
    public GetGeofenceListResponse(GeofenceMto[] geofences) {
        this.geofences = geofences;
    }

    public GeofenceMto[] getGeofences() {
        return geofences;
    }
}
