/*
 * Response listing the map points in an area as GeoPointMto entries, which can be GeoPointGroupMto
 * clusters or ServicePointMto points.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

import java.util.Arrays;

public class GeoPointsInAreaResponse {

    private GeoPointMto[] geoPoints;

    /**
     * Empty by default, so an unfilled response prints as [] and can be looped over without a null
     * check.
     */
    public GeoPointsInAreaResponse() {
        geoPoints = new GeoPointMto[0];
    }

    public GeoPointsInAreaResponse(GeoPointMto[] geoPoints) {
        this.geoPoints = geoPoints;
    }

    public GeoPointMto[] getGeoPoints() {
        return geoPoints;
    }

    public void setGeoPoints(GeoPointMto[] geoPoints) {
        this.geoPoints = geoPoints;
    }

    @Override
    public String toString() {
        return "GeoPointsInAreaResponse{" +
                "geoPoints=" + Arrays.toString(geoPoints) +
                '}';
    }
}
