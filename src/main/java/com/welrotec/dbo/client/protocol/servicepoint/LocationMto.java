/*
 * Holds a latitude and longitude pair as doubles, mutable through setters. Equality is not
 * overridden, so two instances compare by identity.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

import java.io.Serializable;

/**
 * A point on the map in degrees.
 */
public class LocationMto implements Serializable {

    /**
     * No range is enforced, so values outside -90..90 or -180..180 are accepted as given. The
     * empty constructor leaves both at 0.0.
     */
    private double latitude;
    private double longitude;

    public LocationMto() {
    }

    public LocationMto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LocationMto{latitude=" + latitude + ", longitude=" + longitude + '}';
    }
}
