package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Класс-обертка для сервиса сообщения об изменении в позиционировании относительно геозоны
 */
@SuppressWarnings("unused")
public class NotifyGeofenceTransitionRequest {
    /**
     * Идентификатор геозоны, для которой произошло такое изменение
     */
    private String geofenceId;
    /**
     * Переход через границу геозоны
     */
    private GeofenceTransitionMto transition;

    /**
     * Both values are fixed at construction; there are no setters, so the request is effectively
     * read-only after creation.
     */
    public NotifyGeofenceTransitionRequest(String geofenceId, GeofenceTransitionMto transition) {
        this.geofenceId = geofenceId;
        this.transition = transition;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public GeofenceTransitionMto getTransition() {
        return transition;
    }
}
