package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Результат регистрации факта изменения в позиционировании относительно геозоны
 */
@SuppressWarnings("unused")
public class NotifyGeofenceTransitionResponse {
    /**
     * Геозоны, настроенные для отслеживания в мобильном приложении
     */
    private GeofenceMto[] geofences;

    /**
     * The array is kept by reference; callers share it with this response.
     */
    public NotifyGeofenceTransitionResponse(GeofenceMto[] geofences) {
        this.geofences = geofences;
    }

    public GeofenceMto[] getGeofences() {
        return geofences;
    }
}
