/*
 * Describes one circular geofence by its id, a center in degrees and a radius in meters; all four
 * values are fixed by the constructor and exposed only through getters.
 */
package ru.belnovia.dbo.client.protocol.geofence;

/**
 * Геозона: круглая область, переходы через границу которой отслеживаются в мобильном приложении
 */
@SuppressWarnings("unused")
public class GeofenceMto {
    /**
     * Идентификатор геозоны
     */
    private String id;
    /**
     * Широта центра, в градусах
     */
    private double latitude;
    /**
     * Долгота центра, в градусах
     */
    private double longitude;
    /**
     * Радиус, в метрах
     */
    private float radius;

    /**
     * No range checks are made: latitude, longitude and radius are stored as passed, so a negative
     * radius or out-of-range degrees pass through unchanged.
     */
    public GeofenceMto(String id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
