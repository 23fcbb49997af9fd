package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Переход через границу геозоны
 */
public enum GeofenceTransitionMto {
    /**
     * Вошли в связанную с геозоной область
     */
    ENTER,
    /**
     * Вышли из связанной с геозоной области
     */
    EXIT
}
